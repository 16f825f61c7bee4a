/*
 * Wraps opening a benefit list item as a no-argument function, so it can be passed directly as a
 * click handler.
 */
package app.benefits

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics.openBenefitListItem
import androidx.navigation.NavController
import app.navigation.BenefitDirections
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

internal class OpenFavoriteAction(
    private val logger: AnalyticsLogger,
    private val uncheckItem: BenefitListItemDto,
    private val navController: NavController
) : () -> Unit {

    /**
     * The OPEN_FAVORITE event is logged before navigating to the benefit with the item's id.
     */
    override operator fun invoke() {
        logger.openBenefitListItem(AnalyticsEvent.OPEN_FAVORITE, uncheckItem)
        // Only the item's id picks the destination; the rest of the item reaches only the logger.
        navController.navigate(BenefitDirections.toBenefit(uncheckItem.id))
    }
}
