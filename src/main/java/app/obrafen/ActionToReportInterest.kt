/*
 * Builds the navigation request for the interest-report destination, carrying a title, a lead and
 * two ids. Each read of arguments creates a new Bundle. The lead is stored as a Parcelable or a
 * Serializable, depending on which interface LeadDto implements, and the read throws if it
 * implements neither. actionId names the navigation action this request fires.
 */
package app.obrafen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.LeadDto

data class ActionToReportInterest(
    val title: String?,
    val leadDto: LeadDto,
    val projectId: String?,
    val groupId: String?
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            // The check is on the LeadDto class, not the value, so the same branch is taken on
            // every read.
            if (Parcelable::class.java.isAssignableFrom(LeadDto::class.java)) {
                result.putParcelable("leadDto", this.leadDto as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LeadDto::class.java)) {
                result.putSerializable("leadDto", this.leadDto as Serializable?)
            } else {
                throw UnsupportedOperationException(LeadDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("projectId", this.projectId)
            result.putString("groupId", this.groupId)
            return result
        }

    override val actionId: Int
        get() = R.id.actionToReportInterest

    override fun toString(): String =
        "ActionZallaTraFragmentToZallaTraReportInterestFragment(title=$title, leadDto=$leadDto, projectId=$projectId, groupId=$groupId)"
}
