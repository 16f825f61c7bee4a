/*
 * Draws one lazy-list row: takes the benefit at the given index, wraps it in an open action with
 * the logger and navigation controller, then renders it in the item scope.
 */
package app.benefits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

class BenefitListItemContent(
    val benefits: List<BenefitListItemDto>,
    val logger: AnalyticsLogger,
    val navController: NavController
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within benefits, or the lookup throws.
        val item = benefits[index]
        val openBenefitAction = OpenBenefitAction(logger, item, navController)
        itemScope.renderBenefitListItem(item, openBenefitAction)
    }
}
