/*
 * Describes one navigation action from the project list to a single project, carrying a route, an
 * optional filter state, an optional id and an optional match count. The Navigation component
 * reads arguments to build the destination's Bundle and actionId to pick the action. Each property
 * read builds a fresh Bundle.
 */
package app.talvavio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.FilteredMatchesDto
import no.talvevex.obosapp.models.zallatra.PrinoTroDto

/**
 * Navigates from the housing projects list to a single housing project.
 */
data class ActionTalvaVioFragmentToZallaTraFragment(

    val route: String,

    val filterState: PrinoTroDto?,

    val id: String?,

    val numFilteredMatches: FilteredMatchesDto?,
) : NavDirections {

    override val arguments: Bundle
        get() = Bundle().apply {
        this.putString("route", route)
        // The check is made on the declared class, not on the value, so the same branch runs every
        // time, and a null filterState is still stored as null under its key.
        if (Parcelable::class.java.isAssignableFrom(PrinoTroDto::class.java)) {
            this.putParcelable("filterState", filterState as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PrinoTroDto::class.java)) {
            this.putSerializable("filterState", filterState as Serializable?)
        } else {
            // Reading arguments throws here if the filter type is neither Parcelable nor
            // Serializable, so the navigation cannot go ahead.
            throw UnsupportedOperationException(
                PrinoTroDto::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum."
            )
        }
        // There is no else branch, so if the type is neither kind the key is left out of the
        // Bundle without any error.
        if (Parcelable::class.java.isAssignableFrom(FilteredMatchesDto::class.java)) {
            this.putParcelable("numFilteredMatches", numFilteredMatches as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FilteredMatchesDto::class.java)) {
            this.putSerializable("numFilteredMatches", numFilteredMatches as Serializable?)
        }
        // A null id is stored as a null string under "id".
        this.putString("id", id)
    }

    /**
     * Points to the navigation action resource that this direction triggers.
     */
    override val actionId: Int
        get() = R.id.action_talvaVioFragment_to_zallaTraFragment
}
