package app.benefits

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.analytics.AnalyticsLogger
import app.deeplink.Resource
import no.talvevex.obosapp.api.benefit.dto.CampaignDto
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

internal class BenefitListContent(
    private val uncheckItems: List<BenefitListItemDto>?,
    private val newItem: Map<String, Resource<CampaignDto>?>,
    private val logger: AnalyticsLogger,
    private val navController: C2.m_2
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // A null list and an empty list both produce a single empty item instead of rows.
            if (!uncheckItems.isNullOrEmpty()) {
                // Each row gets its own OpenFavoriteAction bound to that item. The campaign map is
                // shared by all rows.
                items(uncheckItems) { uncheckItem ->
                    BenefitListItem(uncheckItem, newItem, OpenFavoriteAction(logger, uncheckItem, navController))
                }
            } else {
                item(content = EmptyLazyItemLambda)
            }
        }
    }
}
