/*
 * Records a successful event load by storing the event as a Resource.Success under the item id in
 * the view model's event cache.
 */
package app.benefits

import app.deeplink.Resource
import no.talvevex.obosapp.api.benefit.dto.EventDto

internal class EventStoreCoroutine(
    private val viewModel: BenefitsViewModel,
    private val itemId: String,
    private val event: EventDto
) {
    fun run() {
        viewModel.eventCache[itemId] = Resource.Success(event)
    }
}
