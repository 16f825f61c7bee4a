/*
 * Holds a mutable postal address and formats it for display. It also parcels its six nullable
 * strings, with writeToParcel and Creator.createFromParcel sharing one field order.
 */
package no.talvevex.obosapp.models

import android.os.Parcel
import android.os.Parcelable

data class HousingAddress(
    var city: String?,
    var houseEntrance: String?,
    var houseNumber: String?,
    var streetName: String?,
    var zipCode: String?,
    var country: String? = null
) : Parcelable {

    /**
     * Joins street, number and entrance, trims the result, then adds ", zip city" when either zip
     * or city exists. Storgata, 1, B, 0155, Oslo gives "Storgata 1B, 0155 Oslo". A null zip gives
     * "..., Oslo", and a null city leaves a trailing space.
     */
    val readableString
        get() =
            ((if (streetName != null) "$streetName " else "") +
                    (houseNumber ?: "") +
                    (houseEntrance ?: "")
                ).trim() +
                (if (zipCode != null || city != null) ", " else "") +
                (if (zipCode != null) "$zipCode " else "") +
                (city ?: "")

    /**
     * Unlike readableString, spaces separate the number and the entrance ("Storgata 1 B") and
     * nothing is trimmed, so a null street leaves a leading space.
     */
    val readableStringShort
        get() =
            (streetName ?: "") +
                (if (houseNumber != null) " $houseNumber" else "") +
                (if (houseEntrance != null) " $houseEntrance" else "")

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return readableString
    }

    /**
     * Country is written last, and createFromParcel reads the fields in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeString(houseEntrance)
        dest.writeString(houseNumber)
        dest.writeString(streetName)
        dest.writeString(zipCode)
        dest.writeString(country)
    }

    class Creator : Parcelable.Creator<HousingAddress> {
        override fun createFromParcel(parcel: Parcel): HousingAddress {
            return HousingAddress(
                city = parcel.readString(),
                houseEntrance = parcel.readString(),
                houseNumber = parcel.readString(),
                streetName = parcel.readString(),
                zipCode = parcel.readString(),
                country = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HousingAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HousingAddress> = Creator()
    }
}
