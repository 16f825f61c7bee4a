/*
 * Handles a view click according to caseIndex, with target cast to the type that case expects.
 * Index 0 opens region selection from the housing filter, but only if that navigation action
 * exists. Any other index calls the adapter's add callback, and does nothing when that callback is
 * null.
 */
package app.bridedex

import android.view.View
import androidx.navigation.fragment.findNavController
import app.deeplink.AppUtils
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionListAdapter

/** Click listeners, selected by [caseIndex]. */
class ClickActionListener(
    val caseIndex: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(p1: View?) {
        when (caseIndex) {
            0 ->
                AppUtils.navigateIfDestinationExists(
                    navController = (target as HousingFilterFragment).findNavController(),
                    destinationId = R.id.action_housingFilterFragment_to_housingFilterSelectRegionFragment,
                )

            else -> (target as PreemptionListAdapter).onAddClick?.invoke()
        }
    }
}
