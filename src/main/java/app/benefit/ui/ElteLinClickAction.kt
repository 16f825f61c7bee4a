package app.benefit.ui

import app.benefits.BenefitsViewModel
import no.talvevex.obosapp.scenes.zallatra.eltelin.BiddingState
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment

class ElteLinClickAction(
    private val target: Any,
    private val kind: Int,
    private val source: Any,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 expects a BenefitsViewModel and a String id. Any other kind expects
        // BiddingState.Regular and the fragment. Mismatched types throw ClassCastException.
        when (kind) {
            0 -> {
                val viewModel = target as BenefitsViewModel
                val id = source as String
                viewModel.fetchEvent(id)
            }
            else -> {
                val action = target as BiddingState.Regular
                val fragment = source as ElteLinDetailFragment
                // Logs the purchase start, then navigates to the confirmation.
                fragment.startPurchase(action)
            }
        }
    }
}
