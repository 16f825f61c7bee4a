/*
 * Builds the navigation action that carries one ReportPreemption value to the report-preemption
 * destination under a fixed action id. Each read of arguments creates a new Bundle that holds the
 * value under the key "reportPreemption".
 */
package app.housing.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.ReportPreemption

data class ActionHousingAdFragmentToReportPreemption(
    val reportPreemption: ReportPreemption
) : NavDirections {
    override val actionId: Int = R.id.action_housingAdFragment_to_reportPreemption
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check is made on the declared class, not on the instance. The same branch is
            // therefore taken for every value, and Parcelable wins if both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(ReportPreemption::class.java)) {
                bundle.putParcelable("reportPreemption", reportPreemption as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReportPreemption::class.java)) {
                bundle.putSerializable("reportPreemption", reportPreemption as Serializable)
            } else {
                // This branch is reached only if ReportPreemption implements neither interface,
                // and it fails every read of arguments.
                throw UnsupportedOperationException(
                    ReportPreemption::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }

}
