/*
 * Holds an address and optional location, and builds one display address from its text parts.
 */
package no.talvevex.obosapp.models.zallatra

data class Place(val city: String?,
                 val geoLocation: GeoLocation?,
                 val postalCode: String?,
                 val streetAddress: String?) {
    val readableAddress: String?
        get() {
            // Parts go street, postal code, city; null or blank ones drop, so street and city
            // alone join as "street, city".
            val nonBlankParts = listOf(streetAddress, postalCode, city)
                    .filterNotNull()
                    .filter { s -> !s.isBlank() }
            // With nothing left, null is returned rather than an empty string.
            return if (nonBlankParts.isNotEmpty()) {
                nonBlankParts.joinToString()
            } else null
        }
}
