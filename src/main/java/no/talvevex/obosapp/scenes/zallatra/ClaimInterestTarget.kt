/*
 * Where the claim-interest action leads: a web page of some type, a CRM lead for a project, an
 * external URL, or nowhere.
 */
package no.talvevex.obosapp.scenes.zallatra

import app.obrafen.ObosWebUrlType
import no.talvevex.obosapp.models.zallatra.LeadDto
import no.talvevex.obosapp.models.zallatra.PropertyProject

sealed class ClaimInterestTarget {
    data class ObosWeb(val urlType: ObosWebUrlType) : ClaimInterestTarget()
    data class CrmProject(val lead: LeadDto, val propertyProject: PropertyProject) : ClaimInterestTarget()
    data class External(val url: String) : ClaimInterestTarget()
    object Disabled : ClaimInterestTarget()
}
