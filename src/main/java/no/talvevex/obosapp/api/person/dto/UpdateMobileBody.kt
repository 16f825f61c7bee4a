/*
 * Parcelable request body that wraps a mobile number in one nested object, held as phone number,
 * country prefix and two-letter country code.
 */
package no.talvevex.obosapp.api.person.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.talvevex.obosapp.enums.CountryCodeAlpha2

@Parcelize
data class UpdateMobileBody constructor(
    val mobile: Telephone
) : Parcelable {
    @Parcelize
    data class Telephone constructor(
        val phoneNumber: String,
        val countryPrefixPhone: String,
        val countryCodeAlpha2: CountryCodeAlpha2
    ) : Parcelable
}
