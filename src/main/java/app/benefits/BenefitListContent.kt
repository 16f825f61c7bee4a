/*
 * Turns the benefit list into lazy-list rows. A non-empty id list gets one row per id, all drawn
 * by one BenefitItemRenderer built per invoke. A null or empty list gets a single empty item
 * instead.
 */
package app.benefits

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

internal class BenefitListContent(
    private val itemIds: List<String>?,
    private val itemsById: Map<String, BenefitListItemDto>?,
    private val logger: AnalyticsLogger,
    private val navController: NavController
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            if (!itemIds.isNullOrEmpty()) {
                // Each row opens its own item through an OpenFavoriteAction.
                val renderer = BenefitItemRenderer(itemIds, itemsById, logger, navController)
                items(itemIds.size) { index -> renderer(this, index) }
            } else {
                item(content = EmptyLazyItemLambda)
            }
        }
    }
}
