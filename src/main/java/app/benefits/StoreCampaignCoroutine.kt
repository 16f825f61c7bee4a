/*
 * Caches a fetched campaign as a successful result under its stub.
 */
package app.benefits

import app.deeplink.Resource
import no.talvevex.obosapp.api.benefit.dto.CampaignDto

internal fun BenefitsViewModel.storeCampaign(campaignUrlStub: String, campaignDto: CampaignDto) {
    campaignCache[campaignUrlStub] = Resource.Success(campaignDto)
}
