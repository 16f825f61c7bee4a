/*
 * Describes the filter screen's loaded state as one value. It holds every available choice next to
 * the current selections, so options and checked items render together.
 */
package app.talvavio

import app.region.RegionNode
import zallatra.list.FilterItem

sealed class ProjectFilterState {
    /**
     * The region tree plus the available and selected lists for each filter kind.
     */
    data class Loaded(
        val regions: List<RegionNode>,
        val housingTypes: List<FilterItem>,
        val purchaseModels: List<FilterItem>,
        val numberOfRooms: List<FilterItem>,
        val selectedNumberOfRooms: List<FilterItem>,
        val selectedSortingOrder: SortingOrder,
        val selectedPurchaseModelFilter: List<FilterItem>,
        val selectedHousingTypes: List<FilterItem>,
    ) : ProjectFilterState()
}
