/*
 * Packs three click behaviours into one no-argument function object, choosing by an integer kind
 * and casting the untyped target and source to what that branch needs, so a wrong pairing throws
 * ClassCastException. Kind 0 passes a campaign id to a string callback. Kind 1 logs the favourites
 * event and opens a bottom sheet through shared mutable state. Every other kind logs the invoice
 * event and may navigate.
 */
package app.benefit.ui

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.benefit.dto.PartnerDto

class BenefitsScreenAction(
    private val target: Any,
    private val kind: Int,
    private val source: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val onClick = target as (String) -> Unit
                val campaign = source as PartnerDto.CampaignDto
                onClick(campaign.id)
            }
            1 -> {
                val logger = target as AnalyticsLogger
                val showFavoritesBottomSheet = source as MutableState<Boolean>
                logger.logEvent(AnalyticsEvent.OPEN_FAVORITE_LIST, null)
                showFavoritesBottomSheet.value = true
            }
            else -> {
                val logger = target as AnalyticsLogger
                val navController = source as NavController
                logger.logEvent(AnalyticsEvent.INVOICE_SCREEN_OPEN, null)
                val bundle = Bundle()
                // Navigation runs only when the current destination defines an action with the add
                // id, and also when there is a current destination at all; otherwise the click
                // only logs. The bundle passed along is always empty.
                val addAction = navController.currentDestination?.getAction(R.id.fragment_add)
                if (addAction != null) {
                    navController.navigate(
                        resId = R.id.fragment_add,
                        args = bundle,
                        navOptions = null,
                        navigatorExtras = null
                    )
                }
            }
        }
    }
}
