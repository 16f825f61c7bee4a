/*
 * Fulfils the housing contract by handing each call straight to MedlemApi, with no caching,
 * mapping or error handling, so any exception from the API reaches the caller unchanged. The
 * memberId passed in is what the API receives as its token argument. The class holds no state
 * beyond the injected API, so its methods can be called in any order.
 */
package app.data

import network.ApiResponse
import no.talvevex.obosapp.api.MedlemApi
import no.talvevex.obosapp.models.HousingAdPreview
import no.talvevex.obosapp.models.HousingAdWrapper
import no.talvevex.obosapp.models.Preemption
import no.talvevex.obosapp.models.PreemptionWithdrawDto
import no.talvevex.obosapp.models.ReportPreemptionOutput
import no.talvevex.obosapp.models.StarredDto

class HousingRepositoryImpl(
    private val medlemApi: MedlemApi
) : HousingRepository {


    /**
     * The three timeouts are always "60000" ms whatever the input, since the report carries its
     * funding evidence files; only memberId and the report body vary between calls.
     */
    override suspend fun reportPreemption(
        memberId: String,
        reportPreemptionOutput: ReportPreemptionOutput
    ): ApiResponse = medlemApi.reportPreemption(
        token = memberId,
        connectTimeout = "60000",
        readTimeout = "60000",
        writeTimeout = "60000",
        reportPreemptionOutput = reportPreemptionOutput
    )

    override suspend fun fetchPreemptions(memberId: String): List<Preemption> =
        medlemApi.fetchPreemptions(memberId)

    override suspend fun fetchHousingAds(memberId: String): List<HousingAdPreview> =
        medlemApi.fetchHousingAds(memberId)

    /**
     * preemptionId selects the single preemption whose ad comes back, wrapped in a
     * HousingAdWrapper.
     */
    override suspend fun fetchPreemptionHousingAd(
        memberId: String,
        preemptionId: String
    ): HousingAdWrapper =
        medlemApi.fetchPreemptionHousingAd(memberId, preemptionId)

    override suspend fun fetchStarredHousingAds(memberId: String): List<HousingAdPreview> =
        medlemApi.fetchStarredHousingAds(memberId)

    /**
     * Sends the whole list in one request, with memberId going out as the token and each
     * StarredDto passed on as given.
     */
    override suspend fun toggleHousingAdStarred(memberId: String, starred: List<StarredDto>): ApiResponse =
        medlemApi.toggleHousingAdStarred(
            token = memberId,
            starredDtos = starred
        )

    override suspend fun withdrawPreemption(
        memberId: String,
        preemptionWithdraw: PreemptionWithdrawDto
    ): ApiResponse =
        medlemApi.withdrawPreemption(memberId, preemptionWithdraw)
}
