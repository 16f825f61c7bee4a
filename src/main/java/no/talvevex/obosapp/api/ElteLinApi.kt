/*
 * Retrofit contract that loads one sales-assignment record either by its id or by a route string,
 * each call sending the caller's token as the Authorization header.
 */
package no.talvevex.obosapp.api

import no.talvevex.obosapp.models.eltelin.ElteLinDto

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ElteLinApi {

    @GET("eltelin/salesassignments/{id}")
    suspend fun fetchElteLinById(@Header("Authorization") token: String, @Path("id") id: String): ElteLinDto

    @GET("eltelin/salesassignments/route/{route}")
    suspend fun fetchElteLinFromRoute(@Header( "Authorization") token: String, @Path("route") route: String): ElteLinDto
}
