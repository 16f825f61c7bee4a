/*
 * Retrofit contract for property projects: a list of previews filtered by group, one project by id
 * or by route, and posting a lead. Each call passes the token as the Authorization header.
 */
package no.talvevex.obosapp.api

import no.talvevex.obosapp.models.zallatra.LeadDto
import no.talvevex.obosapp.models.zallatra.PropertyProject
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ZallaTraApi {

    /**
     * groupId is sent as a query parameter, so "7" requests propertyproject/projects?groupId=7.
     */
    @GET("propertyproject/projects")
    suspend fun fetchTalvaVio(@Header("Authorization") token: String, @Query("groupId") groupId: String): List<PropertyProjectPreview>

    @GET("propertyproject/projects/{id}")
    suspend fun fetchTalvaVioById(@Header("Authorization") token: String, @Path("id") id: String): PropertyProject

    @GET("propertyproject/projects/route/{route}")
    suspend fun fetchTalvaVioByRoute(@Header("Authorization") token: String, @Path("route") route: String): PropertyProject

    /**
     * As with reporting preemptions, the three timeout strings go out as request headers alongside
     * the lead body.
     */
    @POST("propertyproject/leads")
    suspend fun reportLead(@Header("Authorization") token: String,
                             @Header("CONNECT_TIMEOUT") connectTimeout: String,
                             @Header("READ_TIMEOUT") readTimeout: String,
                             @Header("WRITE_TIMEOUT") writeTimeout: String,
                             @Body leadDto: LeadDto)
}
