/*
 * Serves as one click listener for three fragments: selector picks the action and owner is cast to
 * that fragment's type, and the clicked view is ignored.
 */
package app.housing.observers

import android.view.View
import androidx.fragment.app.Fragment
import app.deeplink.AppUtils
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment
import androidx.navigation.fragment.findNavController

class ClickHandler(val selector: Int, val owner: Fragment): View.OnClickListener {
    override fun onClick(view: View) {
        when(selector) {
            0 -> { AppUtils.navigateTo((owner as BrideDexFragment).findNavController(), 2131296349)
            }
            1 -> { (owner as PreemptionSelectFundingEvidenceFragment).handleClick()
            }
            else -> { (owner as SalesAssignmentsFilterDialogFragment).findNavController().navigateUp()
            }
        }
    }
}
