/*
 * Marks a campaign as reloading: its cache entry becomes a Placeholder holding the campaign cached
 * before, else one converted from the matching list item, else null.
 */
package app.benefits

import app.deeplink.Resource
import app.deeplink.getDataOrNull
import no.talvevex.obosapp.models.benefit.toCampaignDto

internal suspend fun BenefitsViewModel.reloadOrFetchCampaignFromListItem(campaignUrlStub: String) {
    val listItem = benefitsResponse.getDataOrNull()?.listItems?.get(campaignUrlStub)
    val listItemCampaign = listItem?.toCampaignDto()
    campaignCache[campaignUrlStub] = Resource.Placeholder(campaignCache[campaignUrlStub].getDataOrNull() ?: listItemCampaign)
}
