/*
 * Fetches a campaign's content through the benefit API by stub.
 */
package app.benefits

internal suspend fun BenefitsViewModel.fetchCampaignContent(token: String, urlStub: String) =
    benefitService.benefitApi.fetchCampaignContent(token, urlStub)
