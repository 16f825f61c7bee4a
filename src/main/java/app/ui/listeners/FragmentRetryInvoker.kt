package app.ui.listeners

import no.talvevex.obosapp.scenes.preemption.PreemptionFragment

// Retry action of a fragment's error state, chosen by caseId.
class FragmentRetryInvoker(val caseId: Int, val target: Any) : () -> Unit {
    /**
     * Case 0 loads the housing ads of the preemption page again.
     */
    override fun invoke() {
        when (caseId) {
            else -> (target as PreemptionFragment).viewModel.loadHousingAds()
        }
    }
}
