/*
 * Declares the Retrofit endpoints for a private customer's profile: lookup and login, contact,
 * email, mobile and address updates, a status that is read or triggered on one path, invoices and
 * memberships paid for. Retrofit builds the implementation and resolves each relative path against
 * its own base URL. Every call suspends, so it must run from a coroutine, and takes the
 * Authorization value as its first argument.
 */
package no.talvevex.obosapp.api.person

import no.talvevex.obosapp.api.person.dto.AddressesBody
import no.talvevex.obosapp.api.person.dto.Invoices
import no.talvevex.obosapp.api.person.dto.PaidForMemberships
import no.talvevex.obosapp.api.person.dto.UpdateEmailBody
import no.talvevex.obosapp.api.person.dto.UpdateMobileBody
import no.talvevex.obosapp.api.person.dto.PelnoTraStatus
import no.talvevex.obosapp.models.PersonPreviewDto
import no.talvevex.obosapp.models.PrivateCustomerDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface PersonApi {
    /**
     * The token is sent verbatim as the header, so it must already carry any scheme prefix the
     * server expects; a non-2xx reply throws HttpException instead of returning a value.
     */
    @GET("privatecustomer/search")
    suspend fun performLookupAsync(@Header("Authorization") token: String): PrivateCustomerDto

    @GET("privatecustomer/login")
    suspend fun loginAsync(@Header("Authorization") token: String): PersonPreviewDto

    @PUT("privatecustomer/contact")
    suspend fun updatePrivateCustomerContact(
        @Header("Authorization") token: String,
        @Body privateCustomerDto: PrivateCustomerDto
    )

    /**
     * Shares its path with pelnoTra, and this GET only reads the status.
     */
    @GET("person/verify_contact_info_status")
    suspend fun getPelnoTraStatus(
        @Header("Authorization") token: String
    ): PelnoTraStatus

    /**
     * Takes no body and returns nothing; only the HTTP method sets it apart from the status read.
     */
    @POST("person/verify_contact_info_status")
    suspend fun pelnoTra(@Header("Authorization") token: String)

    @PUT("privatecustomer/email")
    suspend fun updateEmail(@Header("Authorization") token: String, @Body emailBody: UpdateEmailBody)

    @PUT("privatecustomer/mobile")
    suspend fun updateMobile(@Header("Authorization") token: String, @Body mobileBody: UpdateMobileBody)

    @PUT("privatecustomer/addressess")
    suspend fun updateAddresses(@Header("Authorization") token: String, @Body addressesBody: AddressesBody)

    @GET("person/invoices")
    suspend fun fetchInvoices(@Header("Authorization") token: String): Invoices

    @GET("person/paid_for_memberships")
    suspend fun fetchMembershipsPaidFor(@Header("Authorization") token: String): PaidForMemberships
}
