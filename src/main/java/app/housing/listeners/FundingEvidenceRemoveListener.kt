package app.housing.listeners

import no.talvevex.obosapp.models.FundingEvidence
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment

/**
 * Removes one file from the report's funding evidence once its removal is no longer cancelled.
 */
class FundingEvidenceRemoveListener(
    private val fragment: PreemptionSelectFundingEvidenceFragment,
    private val kind: Int,
    private val fundingEvidence: FundingEvidence,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.value.removeFundingEvidence(fundingEvidence)
    }
}
