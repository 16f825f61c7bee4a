package app.benefits

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.openBenefitListItem
import app.navigation.benefitRoute
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

internal class OpenFavoriteAction(
    private val logger: AnalyticsLogger,
    private val uncheckItem: BenefitListItemDto,
    private val navController: C2.m_2
) : () -> Unit {

    /**
     * The OPEN_FAVORITE event is logged before navigating to the route built from the item's id.
     */
    override operator fun invoke() {
        logger.openBenefitListItem(AnalyticsEvent.OPEN_FAVORITE, uncheckItem)
        navController.o(benefitRoute(uncheckItem.id))
    }
}
