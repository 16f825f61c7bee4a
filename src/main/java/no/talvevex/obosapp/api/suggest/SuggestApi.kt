/*
 * Retrofit endpoint that returns address suggestions for a query string and sends the caller's
 * token as the Authorization header.
 */
package no.talvevex.obosapp.api.suggest

import no.talvevex.obosapp.api.suggest.dto.Address
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SuggestApi {
    @GET("suggest/addresses")
    suspend fun fetchAddressSuggestions(@Header("Authorization") token: String, @Query("query") query: String): List<Address>
}
