/*
 * Records a failed event load by storing the exception, converted with toHttpError, as a
 * Resource.Error under the item id in the event cache.
 */
package app.benefits

import app.deeplink.Resource
import app.deeplink.toHttpError

private class EventErrorStoreCoroutine(
    private val viewModel: BenefitsViewModel,
    private val itemId: String,
    private val error: Exception,
) {
    fun run() {
        viewModel.eventCache[itemId] = Resource.Error(error.toHttpError())
    }
}
