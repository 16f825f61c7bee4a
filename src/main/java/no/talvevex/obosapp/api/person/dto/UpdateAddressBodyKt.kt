/*
 * Converts addresses between the internal model, the suggestion API model and the update body. The
 * internal-to-body direction checks required fields and returns null on failure, while the other
 * two map fields directly.
 */
@file:JvmName("UpdateAddressBodyKt")

package no.talvevex.obosapp.api.person.dto

import no.talvevex.obosapp.enums.CountryCodeAlpha2
import no.talvevex.obosapp.models.Address

/**
 * A missing required field throws, as does CountryCodeAlpha2.valueOf on a string matching no
 * constant name; the catch turns every such case into null.
 */
fun Address.toApiAddress(): UpdateAddressBody? {
    return try {
        UpdateAddressBody(
            streetAddress = this.streetAddress
                ?: throw Exception("No street address, which is required"),
            houseNumber = this.houseNumber,
            entranceNumber = this.entranceNumber,
            careOfAddress = this.careOfAddress,
            postalCode = this.postalCode
                ?: throw Exception("No postal code, which is required"),
            postalDistrict = this.postalDistrict
                ?: throw Exception("No postal district, which is required"),
            countryCodeAlpha2 = this.countryCodeAlpha2?.let { CountryCodeAlpha2.valueOf(it) }
                ?: throw Exception("No country code alpha2, which is required")
        )
    } catch (e: Exception) {
        null
    }
}

fun no.talvevex.obosapp.api.suggest.dto.Address.toApiAddress() = UpdateAddressBody(
    streetAddress = this.streetAddress,
    houseNumber = this.houseNumber,
    entranceNumber = this.entranceNumber,
    careOfAddress = null,
    postalCode = this.postalCode,
    postalDistrict = this.postalDistrict,
    countryCodeAlpha2 = this.countryCodeAlpha2
)

/**
 * The country enum is stored by its name, so toApiAddress can read it back with valueOf; the four
 * positional nulls leave the other Address fields null.
 */
fun UpdateAddressBody.toInternalAddress() = Address(
    streetAddress = this.streetAddress,
    houseNumber = this.houseNumber,
    entranceNumber = this.entranceNumber,
    null,
    null,
    careOfAddress = this.careOfAddress,
    null,
    null,
    postalCode = this.postalCode,
    postalDistrict = this.postalDistrict,
    countryCodeAlpha2 = this.countryCodeAlpha2.name
)
