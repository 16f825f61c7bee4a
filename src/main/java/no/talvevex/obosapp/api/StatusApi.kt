/*
 * Retrofit contract that fetches the list of service status messages, authorized by the caller's
 * token.
 */
package no.talvevex.obosapp.api

import no.talvevex.obosapp.models.StatusMessage

import retrofit2.http.GET
import retrofit2.http.Header

interface StatusApi {

    @GET("status/messages")
    suspend fun fetchServiceMessages(@Header("Authorization") token: String): List<StatusMessage>
}
