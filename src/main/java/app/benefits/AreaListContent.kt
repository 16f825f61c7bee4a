/*
 * Renders the areas as lazy list items, one per area, with each item's content built by
 * FilterRegionlistBenefitItem from the shared selected-areas state.
 */
package app.benefits

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import no.talvevex.obosapp.models.benefit.IdAndNameDto

class AreaListContent(
    private val areas: List<IdAndNameDto>?,
    private val selectedAreasDelegate: MutableState<List<IdAndNameDto>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null area list adds no items; the items are given a null key, so they are not keyed.
        val areas = areas ?: return
        val count = areas.size
        scope.items(
            count,
            null,
            ListItemMapper(NullResultFunction, areas)
        ) { index ->
            FilterRegionlistBenefitItem(areas, selectedAreasDelegate)(index, this)
        }
    }
}
