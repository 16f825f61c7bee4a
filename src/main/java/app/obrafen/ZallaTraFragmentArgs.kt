/*
 * Rebuilds this destination's arguments from a Bundle into a typed holder. fromBundle requires the
 * route and id keys and throws when either is missing. filterState and numFilteredMatches become
 * null when their keys are absent. An object argument is read only if its class implements
 * Parcelable or Serializable, checked on the class itself. hashCode and toString are written by
 * hand, and both list filterState ahead of numFilteredMatches.
 */
package app.obrafen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.talvevex.obosapp.models.zallatra.FilteredMatchesDto
import no.talvevex.obosapp.models.zallatra.PrinoTroDto

data class ZallaTraFragmentArgs(
    val route: String?,
    val id: String?,
    val numFilteredMatches: FilteredMatchesDto?,
    val filterState: PrinoTroDto?
) : NavArgs {
    // filterState comes before numFilteredMatches here, unlike the constructor order
    override fun hashCode(): Int {
        // Null fields add 0. For example, route "a" (hash 97) with every other field null gives
        // 97*31*31*31 = 2,889,727.
        var result = route?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (filterState?.hashCode() ?: 0)
        result = 31 * result + (numFilteredMatches?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ZallaTraFragmentArgs(route=$route, id=$id, filterState=$filterState, numFilteredMatches=$numFilteredMatches)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZallaTraFragmentArgs {
            // Set before any read so that Parcelable values in the bundle can be rebuilt with this
            // app's classes.
            bundle.setClassLoader(ZallaTraFragmentArgs::class.java.classLoader)
            val __route : String?
            if (bundle.containsKey("route")) {
                __route = bundle.getString("route")
            } else {
                throw IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue")
            }
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __filterState : PrinoTroDto?
            if (bundle.containsKey("filterState")) {
                // The check is on the class, so whenever the key is present it either always
                // passes or always throws for a given build.
                if (Parcelable::class.java.isAssignableFrom(PrinoTroDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(PrinoTroDto::class.java)) {
                    // A stored value of any other type makes this cast throw ClassCastException.
                    __filterState = bundle.get("filterState") as PrinoTroDto?
                } else {
                    throw UnsupportedOperationException(PrinoTroDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __filterState = null
            }
            val __numFilteredMatches : FilteredMatchesDto?
            if (bundle.containsKey("numFilteredMatches")) {
                if (Parcelable::class.java.isAssignableFrom(FilteredMatchesDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(FilteredMatchesDto::class.java)) {
                    __numFilteredMatches = bundle.get("numFilteredMatches") as FilteredMatchesDto?
                } else {
                    throw UnsupportedOperationException(FilteredMatchesDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __numFilteredMatches = null
            }
            // The constructor takes numFilteredMatches before filterState, the reverse of the
            // order they are read above.
            return ZallaTraFragmentArgs(__route, __id, __numFilteredMatches, __filterState)
        }
    }
}
