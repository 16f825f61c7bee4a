/*
 * Writes a Placeholder into the partner cache for one item. Its data is the partner already cached
 * under that id, or else the partner converted from the matching list item.
 */
package app.benefits

import app.deeplink.Resource
import app.deeplink.getDataOrNull
import no.talvevex.obosapp.models.benefit.toPartnerDto

private class FetchPartnerCoroutine(
    private val viewModel: BenefitsViewModel,
    private val itemId: String,
) {
    fun run() {
        // Null when the benefits response has no data or has no item for this id. With an empty
        // partner cache too, the stored placeholder carries null.
        val formattedParams = viewModel.benefitsResponse.getDataOrNull()?.listItems
        val targetItem = formattedParams?.get(itemId)
        val previous =
            targetItem?.toPartnerDto()
        val currentCache = viewModel
            .partnerCache[itemId]
            .getDataOrNull()
        // An already cached partner wins over the data taken from the list item.
        viewModel
            .partnerCache[itemId] = Resource.Placeholder(currentCache ?: previous)
    }
}
