/*
 * Parcelable address payload with required street, postal code, district and country, plus display
 * strings derived from them when the object is built.
 */
package no.talvevex.obosapp.api.person.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.talvevex.obosapp.enums.CountryCodeAlpha2

@Parcelize
data class UpdateAddressBody constructor(
    val streetAddress: String,
    val houseNumber: String?,
    val entranceNumber: String?,
    val careOfAddress: String?,
    val postalCode: String,
    val postalDistrict: String,
    val countryCodeAlpha2: CountryCodeAlpha2
) : Parcelable {

    val readablePostalCodeAndDistrict = "$postalCode $postalDistrict"
    /**
     * House number and entrance are appended with no separator, so "Storgata", "12", "B" gives
     * "Storgata 12B"; trimEnd drops the trailing space when both are null.
     */
    val readableAddress: String = buildString {
        append("$streetAddress ")
        houseNumber?.let { append(it) }
        entranceNumber?.let { append(it) }
    }.trimEnd()
    val readableFullAddress = "$readableAddress, $readablePostalCodeAndDistrict"

}
