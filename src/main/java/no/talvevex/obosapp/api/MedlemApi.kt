/*
 * Retrofit contract for the member's own data: housing-ad previews and details, starred ads and
 * benefits, preemption reports and withdrawals, subscriptions, session-start data and account
 * deletion. Every call takes the token as the raw Authorization header value, so callers must pass
 * it in the exact form the server expects. Calls that return nothing still suspend until the
 * response arrives, and an unsuccessful HTTP status surfaces as an exception rather than as a
 * return value.
 */
package no.talvevex.obosapp.api

import no.talvevex.obosapp.models.HousingAdPreview
import no.talvevex.obosapp.models.HousingAdWrapper
import no.talvevex.obosapp.models.Person
import no.talvevex.obosapp.models.Preemption
import no.talvevex.obosapp.models.PreemptionWithdrawDto
import no.talvevex.obosapp.models.ReportPreemptionOutput
import no.talvevex.obosapp.models.SessionStartDataDto
import no.talvevex.obosapp.models.StarredBenefitDto
import no.talvevex.obosapp.models.StarredDto
import no.talvevex.obosapp.models.SubscriptionDto

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MedlemApi {

    @GET("preemption/ads")
    suspend fun fetchHousingAds(@Header("Authorization") token: String): List<HousingAdPreview>

    /**
     * The case number fills one path segment, so "123" requests preemption/ads/123, and Retrofit
     * percent-encodes any reserved characters in it.
     */
    @GET("preemption/ads/{caseNumber}")
    suspend fun fetchPreemptionHousingAd(
        @Header("Authorization") token: String,
        @Path("caseNumber") caseNumber: String
    ): HousingAdWrapper

    @GET("person")
    suspend fun fetchPerson(@Header("Authorization") token: String): Person

    @GET("preemption/ads/starred")
    suspend fun fetchStarredHousingAds(@Header("Authorization") token: String): List<HousingAdPreview>

    @GET("preemption/preemptions")
    suspend fun fetchPreemptions(@Header("Authorization") token: String): List<Preemption>

    /**
     * Besides the token, the three timeout values travel as ordinary request headers named
     * CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT, as strings the caller formats.
     */
    @POST("preemption/preemptions")
    suspend fun reportPreemption(@Header("Authorization") token: String,
                                 @Header("CONNECT_TIMEOUT") connectTimeout: String,
                                 @Header("READ_TIMEOUT") readTimeout: String,
                                 @Header("WRITE_TIMEOUT") writeTimeout: String,
                                 @Body reportPreemptionOutput: ReportPreemptionOutput)

    @POST("preemption/preemptions/withdraw")
    suspend fun withdrawPreemption(@Header("Authorization") token: String, @Body preemptionWithdrawDto: PreemptionWithdrawDto)

    @DELETE("person")
    suspend fun deleteAccount(@Header("Authorization") token: String)

    /**
     * The starred entries are sent together as one request body in a single PUT.
     */
    @PUT("person/starred/ads")
    suspend fun toggleHousingAdStarred(@Header("Authorization") token: String, @Body starredDtos: List<StarredDto>)

    @PUT("person/starred/benefits")
    suspend fun toggleBenefitStarred(@Header("Authorization") token: String, @Body starredDtos: List<StarredBenefitDto>)

    @GET("person/subscriptions")
    suspend fun fetchSubscriptions(@Header("Authorization") token: String): List<SubscriptionDto>

    @POST("person/subscriptions")
    suspend fun updateSubscriptions(@Header("Authorization") token: String, @Body subscriptionOutput: List<SubscriptionDto>)

    @POST("person/session_start")
    suspend fun updateSessionStartData(@Header("Authorization") token: String, @Body body: SessionStartDataDto)
}
