/*
 * Renders one lazy-list row by position: the id at that index is resolved to a benefit item, which
 * is drawn with an OpenFavoriteAction built from the logger, item and navController as its click
 * handler.
 */
package app.benefits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.analytics.AnalyticsLogger
import androidx.navigation.NavController
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

internal class BenefitItemRenderer(
    private val itemIds: List<String>,
    private val itemsById: Map<String, BenefitListItemDto>?,
    private val logger: AnalyticsLogger,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index beyond itemIds throws here. A null map or an id with no entry leaves the row
        // empty.
        val item = itemsById?.get(itemIds[index])
        if (item != null) {
            scope.renderBenefitListItem(item, OpenFavoriteAction(logger, item, navController))
        }
    }
}
