/*
 * Caches a failed campaign load as an HTTP error under its stub.
 */
package app.benefits

import app.deeplink.Resource
import app.deeplink.toHttpError

internal fun BenefitsViewModel.storeCampaignError(campaignUrlStub: String, it: Exception) {
    campaignCache[campaignUrlStub] = Resource.Error(it.toHttpError())
}
