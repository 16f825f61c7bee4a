/*
 * Builds the navigation request that opens the sales-assignments list, passing a preview array, a
 * project name and an optional filter state. Each read of arguments creates a new Bundle. The
 * filter is stored as a Parcelable or a Serializable, depending on which interface its class
 * implements.
 */
package app.obrafen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import no.talvevex.obosapp.models.zallatra.ElteLinPreview

data class ActionToSalesAssignments(
    val salesAssignments: Array<ElteLinPreview>,
    val projectName: String?,
    val filterState: PrinoTroDto?
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key is lowercase "salesassignments", so the receiving side must read exactly
            // that spelling.
            result.putParcelableArray("salesassignments", this.salesAssignments as Array<Parcelable?>)
            result.putString("projectName", this.projectName)
            // If PrinoTroDto implements neither interface, filterState is left out of the bundle
            // and nothing is thrown, unlike the lead check for the report-interest action.
            if (Parcelable::class.java.isAssignableFrom(PrinoTroDto::class.java)) {
                result.putParcelable("filterState", this.filterState as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PrinoTroDto::class.java)) {
                result.putSerializable("filterState", this.filterState as Serializable?)
            }
            return result
        }

    override val actionId: Int
        get() = R.id.actionToSalesAssignments

    override fun toString(): String =
        "ActionZallaTraFragmentToSalesAssignmentsFragment(salesassignments=${salesAssignments.contentToString()}, projectName=$projectName, filterState=$filterState)"
}
