/*
 * Parcelable address value. writeToParcel writes all six fields as strings, and the static CREATOR
 * reads them back in the same order.
 */
package no.talvevex.obosapp.api.suggest.dto

import android.os.Parcel
import android.os.Parcelable
import no.talvevex.obosapp.enums.CountryCodeAlpha2

data class Address(
    val streetAddress: String,
    val houseNumber: String?,
    val entranceNumber: String?,
    val postalCode: String,
    val postalDistrict: String,
    val countryCodeAlpha2: CountryCodeAlpha2,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(streetAddress)
        dest.writeString(houseNumber)
        dest.writeString(entranceNumber)
        dest.writeString(postalCode)
        dest.writeString(postalDistrict)
        // The enum is stored by its constant name, so createFromParcel can rebuild it only while
        // valueOf still knows that name.
        dest.writeString(countryCodeAlpha2.name)
    }

    class Creator : Parcelable.Creator<Address> {
        /**
         * Reads must follow the order used in writeToParcel. The !! on streetAddress, postalCode,
         * postalDistrict and the country throws if a null string was read for any of them.
         */
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                streetAddress = parcel.readString()!!,
                houseNumber = parcel.readString(),
                entranceNumber = parcel.readString(),
                postalCode = parcel.readString()!!,
                postalDistrict = parcel.readString()!!,
                countryCodeAlpha2 = CountryCodeAlpha2.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is the name Android's Parcelable
         * machinery looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
