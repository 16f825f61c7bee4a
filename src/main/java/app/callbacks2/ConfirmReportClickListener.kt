/*
 * On click, starts the report through the fragment's view model and then hides the content scroll
 * view if the binding is present.
 */
package app.callbacks2

import android.view.View
import app.deeplink.AppUtils
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment

class ConfirmReportClickListener(
    private val fragment: PreemptionConfirmBeforeReportFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.reportPreemption()
        fragment.contentBinding?.scrollView?.let { AppUtils.hide(it) }
    }
}
