/*
 * Implements ZallaTraSource by delegating each call to ZallaTraApi; reportLead adds fixed
 * arguments, and fetchTalvaVio sends the enum's value.
 */
package app.data

import no.talvevex.obosapp.api.ZallaTraApi
import no.talvevex.obosapp.enums.ZallaTraGroupType
import no.talvevex.obosapp.models.zallatra.LeadDto

class ZallaTraRepository(private val api: ZallaTraApi) : ZallaTraSource {

    override suspend fun fetchTalvaVioById(id: String, language: String) =
        api.fetchTalvaVioById(id, language)

    override suspend fun fetchTalvaVioByRoute(route: String, language: String) =
        api.fetchTalvaVioByRoute(route, language)

    override suspend fun reportLead(id: String, leadDto: LeadDto) =
        api.reportLead(id, "20000", "20000", "20000", leadDto)

    override suspend fun fetchTalvaVio(language: String, type: ZallaTraGroupType) =
        api.fetchTalvaVio(language, type.value)
}
