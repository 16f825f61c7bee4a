/*
 * Holds one postal address that can pass between Android components as a Parcelable, and derives a
 * single display line from its street, number, entrance and postal parts. Writing and reading both
 * go through the same fixed order of eleven nullable strings.
 */
package no.talvevex.obosapp.models

import android.os.Parcel
import android.os.Parcelable
import util.StringUtils

data class Address(
    val streetAddress: String?,
    val houseNumber: String?,
    val entranceNumber: String?,
    val addressLine02: String?,
    val addressLine03: String?,
    val careOfAddress: String?,
    val housingUnitNumber: String?,
    val postbox: String?,
    val postalCode: String?,
    val postalDistrict: String?,
    val countryCodeAlpha2: String?
) : Parcelable {
    /**
     * Computed once at construction, so it is left out of equals and the parcel, but it is rebuilt
     * whenever createFromParcel constructs a copy. A null street gives null even when the other
     * parts are set. Number and entrance are joined with no space: Storgata, 5, B, 0150 and Oslo
     * are appended as "Storgata " "5" "B" ", " "0150 " "Oslo".
     */
    val readableFullAddress = if (streetAddress != null) {
        buildString {
            append(streetAddress + " ")
            if (houseNumber != null)
                append(houseNumber)
            if (entranceNumber != null)
                append(entranceNumber)
            StringUtils.removeAnyTrailing(this)
            if (postalCode != null || postalDistrict != null)
                append(", ")
            if (postalCode != null)
                append(postalCode + " ")
            if (postalDistrict != null)
                append(postalDistrict)
            StringUtils.removeAnyTrailing(this)
        }
    } else
        null

    /**
     * The write order must match createFromParcel exactly, and flags go unused because every field
     * is a plain string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(streetAddress)
        dest.writeString(houseNumber)
        dest.writeString(entranceNumber)
        dest.writeString(addressLine02)
        dest.writeString(addressLine03)
        dest.writeString(careOfAddress)
        dest.writeString(housingUnitNumber)
        dest.writeString(postbox)
        dest.writeString(postalCode)
        dest.writeString(postalDistrict)
        dest.writeString(countryCodeAlpha2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
