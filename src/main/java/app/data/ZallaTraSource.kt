/*
 * Declares suspending operations for PropertyProject data: fetch one by id or by route, list
 * previews by group type, and report a lead for an id.
 */
package app.data

import no.talvevex.obosapp.enums.ZallaTraGroupType
import no.talvevex.obosapp.models.zallatra.LeadDto
import no.talvevex.obosapp.models.zallatra.PropertyProject
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview

interface ZallaTraSource {
    suspend fun fetchTalvaVioById(id: String, language: String): PropertyProject
    suspend fun fetchTalvaVioByRoute(route: String, language: String): PropertyProject
    suspend fun reportLead(id: String, leadDto: LeadDto)
    suspend fun fetchTalvaVio(language: String, type: ZallaTraGroupType): List<PropertyProjectPreview>
}
