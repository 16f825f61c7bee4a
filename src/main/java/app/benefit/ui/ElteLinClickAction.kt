package app.benefit.ui

import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import app.benefits.BenefitsViewModel
import app.eltelin.ActionToElteLinConfirmation
import app.deeplink.navigateIfActionExists
import no.talvevex.obosapp.scenes.zallatra.eltelin.BiddingState
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment

class ElteLinClickAction(
    private val target: Any,
    private val kind: Int,
    private val source: Any,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 expects a BenefitsViewModel and a String id. Any other kind expects
        // BiddingRegular and the fragment. Mismatched types throw ClassCastException.
        when (kind) {
            0 -> {
                val viewModel = target as BenefitsViewModel
                val id = source as String
                viewModel.fetchEvent(id)
            }
            else -> {
                val action = target as BiddingState.BiddingRegular
                val fragment = source as ElteLinDetailFragment
                val navArgs =
                    ActionToElteLinConfirmation(
                        urlForBidding = action.urlForBidding
                    )
                // Null urlType or url are logged as empty strings. The event is logged before
                // navigation is attempted.
                fragment.logger.logEvent(
                    AnalyticsEvent.ONH_ELTELIN_PURCHASE_START,
                    mapOf(
                        "bidding_type" to (action.urlForBidding.urlType ?: ""),
                        "url" to (action.urlForBidding.url ?: "")
                    )
                )
                fragment.findNavController().navigateIfActionExists(
                    navDirections = navArgs,
                    navOptions = null
                )
            }
        }
    }
}
