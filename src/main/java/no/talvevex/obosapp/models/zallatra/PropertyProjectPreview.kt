/*
 * Holds one property project preview as received, with most fields nullable except id,
 * routeSegment and elteLinPreviews. filteredSalesAssignments is the only mutable field and starts
 * as an empty list, so other code may replace it after construction. getReadableRegionText turns
 * the region into a single display name.
 */
package no.talvevex.obosapp.models.zallatra

data class PropertyProjectPreview(
    val areas: List<PropertyProjectArea>?,
    val constructionCompletion: no.talvevex.obosapp.models.zallatra.ConstructionCompletion?,
    val features: List<no.talvevex.obosapp.models.zallatra.ZallaTraFeature>?,
    val groupId: String?,
    val housingTypes: List<String>?,
    val id: String,
    val listImage: no.talvevex.obosapp.models.ImageResource?,
    val name: String?,
    val places: no.talvevex.obosapp.models.zallatra.PlacesPreview?,
    val region: no.talvevex.obosapp.models.zallatra.ZallaTraRegion?,
    val routeSegment: String,
    val elteLinPreviews: List<no.talvevex.obosapp.models.zallatra.ElteLinPreview>,
    val salesCard: no.talvevex.obosapp.models.eltelin.SalesCardDto?,
    val salesStart: no.talvevex.obosapp.models.zallatra.SalesStart?,
    val status: String?,
    val unitsForSaleDetails: no.talvevex.obosapp.models.zallatra.UnitsForSaleDetails?,
    var filteredSalesAssignments: List<no.talvevex.obosapp.models.zallatra.ElteLinPreview>? = emptyList()
) {
    fun getReadableRegionText(): String? {
        return region?.let {
            // A region named "oslo" in any letter case returns its own name, for example "OSLO".
            // Any other region returns its sub-region's name, or null when there is no sub-region.
            val alternativeText = if (it.name.equals("oslo", true)) { it.name } else { region.subRegion?.name }
            alternativeText
        }
    }
}
