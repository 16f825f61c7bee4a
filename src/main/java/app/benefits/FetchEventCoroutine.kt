/*
 * Writes a Placeholder into the event cache for one item. Its data is the event already cached
 * under that id, or else the event converted from the matching list item.
 */
package app.benefits

import app.deeplink.Resource
import app.deeplink.getDataOrNull
import no.talvevex.obosapp.models.benefit.toEventDto

private class FetchEventCoroutine(
    private val viewModel: BenefitsViewModel,
    private val itemId: String,
) {
    fun run() {
        // Null when the benefits response has no data or has no item for this id. If the cache is
        // also empty, the placeholder then carries null.
        val formattedParams = viewModel.benefitsResponse.getDataOrNull()?.listItems
        val targetItem = formattedParams?.get(itemId)
        val previous =
            targetItem?.toEventDto()
        val currentCache = viewModel
            .eventCache[itemId]
            .getDataOrNull()
        // An already cached event wins over the data taken from the list item.
        viewModel
            .eventCache[itemId] = Resource.Placeholder(currentCache ?: previous)
    }
}
