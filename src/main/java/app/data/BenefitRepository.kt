package app.data

import no.talvevex.obosapp.api.MedlemApi
import no.talvevex.obosapp.api.benefit.BenefitApi

/**
 * Benefits for one member. The fetch calls take the Authorization header value first; starring
 * and search go straight to the two APIs.
 */
class BenefitRepository(
    val benefitApi: BenefitApi,
    val medlemApi: MedlemApi
) {
    suspend fun fetchBenefits(token: String) = benefitApi.fetchBenefits(token)

    suspend fun fetchPartner(token: String, id: String) = benefitApi.fetchPartnerContent(token, id)

    suspend fun fetchEvent(token: String, id: String) = benefitApi.fetchEventContent(token, id)

    suspend fun fetchCampaign(token: String, id: String) = benefitApi.fetchCampaignContent(token, id)

    suspend fun fetchContest(token: String, id: String) = benefitApi.fetchContestContent(token, id)
}
