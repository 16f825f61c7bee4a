/*
 * Holds one housing listing as immutable data and derives display strings from it: a location line
 * built from district, zip code and city, a comma-joined string of the extra notes, and the area
 * with a square-metre suffix.
 */
package no.talvevex.obosapp.models

import app.deeplink.AppUtils
import org.threeten.bp.ZonedDateTime

/**
 * Fields without a default, such as debt, rent, area, priceType and the two flags, must be given
 * on every construction.
 */
data class HousingAd(
        val caseNumber: Long,
        val crmCaseNumber: String?,
        val address: HousingAddress,
        val district: String? = null,
        val municipality: String? = null,
        val county: String? = null,
        val price: Int? = null,
        val priceTotal: Int? = null,
        val priceSold: Int? = null,
        val debt: Int,
        val rent: Int,
        val preemptionFee: Int,
        val priceType: PriceType,
        val area: Float,
        val roomCount: Float,
        val floorNumber: Int? = null,
        val yearOfConstruction: Int? = null,
        val buildingType: BuildingType,
        val cooperativeName: String? = null,
        val cooperativeOrganizationNumber: Long? = null,
        val cooperativeShareNumber: Int? = null,
        val miscellaneousInformation: List<String>? = null,
        val freetext: String? = null,
        val realEstateAgent: RealEstateAgent? = null,
        val advisor: Advisor? = null,
        val externalUrl: ExternalUrl? = null,
        val reportPreemptionAllowed: Boolean,
        val starred: Boolean,
        val timeOfPresentationStart: ZonedDateTime? = null,
        val timeOfPresentationEnd: ZonedDateTime? = null,
) {
    val location: String
        get() {
            // A district becomes a "District - " prefix, and null gives no prefix; for example,
            // "Frogner", "0260" and "Oslo" give "Frogner - 0260 Oslo".
            val district = district?.let { "$district - " } ?: ""
            val city = address.city ?: ""

            // Without a zip code the city follows the prefix directly, so a null district and a
            // null city yield "".
            return if (address.zipCode != null) {
                "$district${address.zipCode} $city"
            } else {
                "$district$city"
            }
        }

    val miscInfoStringified: String?
        get() {
            // A list holding only blank entries yields null, but if any entry is non-blank, the
            // whole list, blanks included, is joined.
            val hasMiscInfo = miscellaneousInformation?.filter { it.isNotBlank() }?.isNotEmpty() ?: false
            return if (hasMiscInfo) miscellaneousInformation?.joinToString(", ") else null
        }

    /**
     * The Float area goes through AppUtils.formatDecimal before the unit is appended.
     */
    val readableArea: String
        get() = "${AppUtils.formatDecimal(area)} m²"
}
