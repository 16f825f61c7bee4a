/*
 * Holds one property project as a data record, grouping its agents, images, description, region,
 * sales and showings cards, showings, sales start and unit details in one immutable value. Most
 * fields are nullable, so readers must handle absent data. The only computed member derives a web
 * URL type from the group id, so the project itself decides which web target its links use.
 */
package no.talvevex.obosapp.models.zallatra

import no.talvevex.obosapp.models.ImageResource
import no.talvevex.obosapp.models.eltelin.SalesCardDto
import no.talvevex.obosapp.models.eltelin.ShowingsCardDto
import app.obrafen.ObosWebUrlType

/**
 * Only id, routeSegment and elteLinPreviewDtos are required; every other field may be
 * null.
 */
data class PropertyProject(
    val agents: List<ZallaTraAgent>?,
    val claimInterestExternalUrl: String?,
    val collaborativeProject: CollaborativeProject?,
    val constructionCompletion: ConstructionCompletion?,
    val crmMarketArea: String?,
    val description: ZallaTraDescription?,
    val disableClaimInterestForm: Boolean?,
    val features: List<ZallaTraFeature>?,
    val finnId: String?,
    val groupId: String?,
    val happening: ZallaTraEvent?,
    val housingTypes: List<String>?,
    val id: String,
    val images: List<ImageResource>?,
    val keyInformation: List<KeyInformation>?,
    val listText: String?,
    val name: String?,
    val ownershipTypes: List<String>?,
    val places: Places?,
    val region: ZallaTraRegion?,
    val routeSegment: String,
    val elteLinPreviewDtos: List<ElteLinPreview>,
    val salesCard: SalesCardDto?,
    val salesStart: SalesStart?,
    val shortDescription: String?,
    val showings: ZallaTraShowings?,
    val showingsCard: ShowingsCardDto?,
    val status: String?,
    val unitsForSaleDetails: UnitsForSaleDetails?
) {
    /**
     * Recomputed on every read. A groupId exactly equal to "BlockWatne" gives OBW. A null groupId,
     * any other value or the same text in different casing falls back to ONH.
     */
    val urlType: ObosWebUrlType
        get() = if (groupId != null && groupId == "BlockWatne") ObosWebUrlType.OBW
        else ObosWebUrlType.ONH
}
