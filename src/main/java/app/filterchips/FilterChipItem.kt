package app.filterchips

import no.talvevex.obosapp.scenes.preemption.bridedex.HousingAdFilterItem

/**
 * One choice of a filter chip row: the filter value it stands for and the text on the chip.
 */
data class FilterChipItem(
    val item: HousingAdFilterItem,
    val text: String,
)
