/*
 * Rebuilds the filter dialog's navigation arguments from a Bundle by reading the optional
 * "filterState" entry written by ActionSalesAssignmentsFragmentToSalesAssignmentsFilterFragment.
 * Equality, hash and text form depend on filterState alone.
 */
package prinotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import java.io.Serializable

/**
 * Navigation arguments of the SalesAssignmentsFilterDialogFragment.
 *
 * @param filterState A PrinoTroDto object that contains the current state of the
 * filter.
 */
class SalesAssignmentsFilterDialogFragmentArgs(
    val filterState: PrinoTroDto? = null
) : NavArgs {
    /**
     * `fromBundle()` reads the arguments from the bundle passed to the fragment.
     *
     * @param bundle The bundle passed to the fragment.
     */
    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): SalesAssignmentsFilterDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader, so a custom filter state type
            // can be read back from the bundle.
            bundle.setClassLoader(SalesAssignmentsFilterDialogFragmentArgs::class.java.classLoader)
            val __filterState: PrinoTroDto?
            if (bundle.containsKey("filterState")) {
                // The type check is made on the declared class, not on the stored value. So it
                // either passes for every bundle or throws for every bundle that contains the key.
                if (Parcelable::class.java.isAssignableFrom(PrinoTroDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrinoTroDto::class.java)
                ) {
                    // A key holding null yields a null filterState, the same result as a missing
                    // key.
                    __filterState = bundle.get("filterState") as PrinoTroDto?
                } else {
                    throw UnsupportedOperationException(
                        PrinoTroDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // An absent key is not an error, since the argument defaults to null.
                __filterState = null
            }
            return SalesAssignmentsFilterDialogFragmentArgs(__filterState)
        }
    }

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SalesAssignmentsFilterDialogFragmentArgs

        if (filterState != other.filterState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filterState?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "SalesAssignmentsFilterDialogFragmentArgs(" +
            "filterState=$filterState" +
            ")"
    }
}
