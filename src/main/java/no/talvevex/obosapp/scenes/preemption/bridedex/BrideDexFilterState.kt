/*
 * Two states for the housing filter screen: Initial before filter data exists, and Loaded with
 * regions (entries may be null) and three chip lists.
 */
package no.talvevex.obosapp.scenes.preemption.bridedex

import app.filterchips.FilterChipItem
import app.region.RegionNode

sealed class BrideDexFilterState {
    object Initial: BrideDexFilterState()

    data class Loaded(
        val regions: List<RegionNode?>,
        val selectedSortingOrder: List<FilterChipItem>,
        val selectedRoomFilter: List<FilterChipItem>,
        val buildingTypeFilter: List<FilterChipItem>
    ) : BrideDexFilterState()
}
