/*
 * Retrofit contract for benefits: the full benefit listing, detail content for partners, events,
 * campaigns and contests by id, contest participation and a text search. The detail calls share
 * one pattern, inserting the id as a path segment under benefit/. Each call passes the token as
 * the Authorization header.
 */
package no.talvevex.obosapp.api.benefit

import no.talvevex.obosapp.api.benefit.dto.CampaignDto
import no.talvevex.obosapp.api.benefit.dto.ContestDto
import no.talvevex.obosapp.api.benefit.dto.EventDto
import no.talvevex.obosapp.api.benefit.dto.ParticipateContestRequest
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.models.UserParticipationContestDto
import no.talvevex.obosapp.models.benefit.BenefitsResponseDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BenefitApi {

    /**
     * The trailing slash is part of the relative path, so the request goes to benefit/ and not to
     * benefit.
     */
    @GET("benefit/")
    suspend fun fetchBenefits(@Header("Authorization") token: String): BenefitsResponseDto

    @GET("benefit/partner/{id}")
    suspend fun fetchPartnerContent(@Header("Authorization") token: String, @Path("id") id: String): PartnerDto

    @GET("benefit/event/{id}")
    suspend fun fetchEventContent(@Header("Authorization") token: String, @Path("id") id: String): EventDto

    @GET("benefit/campaign/{id}")
    suspend fun fetchCampaignContent(@Header("Authorization") token: String, @Path("id") id: String): CampaignDto

    @GET("benefit/contest/{id}")
    suspend fun fetchContestContent(@Header("Authorization") token: String, @Path("id") id: String): ContestDto

    /**
     * Unlike the other calls, this posts under content-feed/ rather than benefit/, and the
     * response is decoded as a UserParticipationContestDto.
     */
    @POST("content-feed/participate-contest")
    suspend fun participateContest(@Header("Authorization") token: String, @Body contest: ParticipateContestRequest): UserParticipationContestDto

    @GET("benefit/search-benefits")
    suspend fun searchBenefits(@Header("Authorization") token: String, @Query("searchString") searchString: String): List<String>
}
