/*
 * Retrofit contract that loads the access configuration; unlike the other calls, it takes no
 * token.
 */
package no.talvevex.obosapp.api

import no.talvevex.obosapp.models.AccessConfigDto

import retrofit2.http.GET

interface AccessConfigApi {

    @GET("access/config")
    suspend fun fetchAccessConfig(): AccessConfigDto
}
