/*
 * Retrofit endpoints for member service inquiries: one fetches the topic list with optional
 * contact info, the other posts an inquiry; both send the caller's token as the Authorization
 * header.
 */
package no.talvevex.obosapp.api.memberService

import okhttp3.ResponseBody
import no.talvevex.obosapp.api.memberService.dto.MemberServiceInquiryBody
import no.talvevex.obosapp.api.memberService.dto.MemberServiceInquiryInformation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface MemberServiceApi {
    /**
     * Decoded straight into MemberServiceInquiryInformation, with no wrapper type.
     */
    @GET("memberservice/topics")
    suspend fun getMemberServiceInquiryInformation(
        @Header("Authorization") token: String,
    ): MemberServiceInquiryInformation

    /**
     * A non-2xx status makes this suspend call throw HttpException instead of returning ResponseBody.
     */
    @POST("memberservice/inquiry")
    suspend fun sendInquiry(
        @Header("Authorization") token: String,
        @Body memberServiceInquiry: MemberServiceInquiryBody,
    ): ResponseBody
}
