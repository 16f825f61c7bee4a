/*
 * Row types for a list: a header with filtered and total counts, an empty placeholder, and a
 * preview row with its attributes.
 */
package app.obrafen

import app.priceinfo.AttributeItem
import no.talvevex.obosapp.models.zallatra.ElteLinPreview

sealed class ListItem {
    data class NumMatchesHeader(
        val numberOfFilteredMatches: Int?,
        val numberOfAppsTotal: Int?
    ) : ListItem()

    object Empty : ListItem()

    data class Regular(val elteLinPreview: ElteLinPreview, val attributes: List<AttributeItem>) : ListItem()
}
