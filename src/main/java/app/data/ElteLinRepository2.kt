/*
 * Loads a member's ElteLinDto, either by its own id or by a route id.
 */
package app.data

import no.talvevex.obosapp.models.eltelin.ElteLinDto

interface ElteLinRepository2 {
    suspend fun fetchElteLinById(
        memberId: String,
        elteLinId: String
    ): ElteLinDto

    suspend fun fetchElteLinFromRoute(
        memberId: String,
        routeId: String
    ): ElteLinDto
}
