/*
 * Implements ElteLinRepository2 by passing each fetch, by assignment id or by route, on to
 * ElteLinApi.
 */
package app.data

import no.talvevex.obosapp.api.ElteLinApi
import no.talvevex.obosapp.models.eltelin.ElteLinDto

class ElteLinRepository(private val api: ElteLinApi) : ElteLinRepository2 {
    override suspend fun fetchElteLinById(assignmentId: String, language: String): ElteLinDto {
        // ElteLinApi takes language first, so the arguments are swapped here.
        return api.fetchElteLinById(language, assignmentId)
    }

    override suspend fun fetchElteLinFromRoute(route: String, language: String): ElteLinDto {
        return api.fetchElteLinFromRoute(language, route)
    }
}
