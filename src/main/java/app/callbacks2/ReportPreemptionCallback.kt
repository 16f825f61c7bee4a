/*
 * A function object that ignores its argument and, through AppUtils.runAfterMinimumDelay keyed by
 * preemptionId, runs a SwitchSupplierOne invoker on the shared view model.
 */
package app.callbacks2

import app.callbacks.SwitchSupplierOne
import app.deeplink.AppUtils
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel

class ReportPreemptionCallback(
    private val preemptionId: Long,
    private val sharedViewModel: ReportPreemptionSharedViewModel
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        AppUtils.runAfterMinimumDelay(preemptionId) { SwitchSupplierOne(4, sharedViewModel).invoke() }
    }
}
