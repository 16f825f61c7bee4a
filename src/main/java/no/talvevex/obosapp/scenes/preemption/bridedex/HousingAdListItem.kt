/*
 * Rows for HousingAdListAdapter: Regular holds one ad preview, and NoItem marks an empty list and
 * records whether filtering emptied it.
 */
package no.talvevex.obosapp.scenes.preemption.bridedex

import no.talvevex.obosapp.models.HousingAdPreview

sealed class HousingAdListItem {

    data class Regular(val housingAdPreview: HousingAdPreview) : HousingAdListItem()

    data class NoItem(val emptyAfterFilter: Boolean) : HousingAdListItem()

}
