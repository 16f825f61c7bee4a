/*
 * Carries an advisor's name with optional contact details and image as a Parcelable, writing and
 * reading five strings in one fixed order.
 */
package no.talvevex.obosapp.models

import android.os.Parcel
import android.os.Parcelable

data class Advisor(
    val name: String,
    val phone: String? = null,
    val email: String? = null,
    val title: String? = null,
    val image: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(title)
        dest.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Advisor> {
        /**
         * Name is always written non-null, so the !! holds for parcels made by writeToParcel, but
         * a parcel whose first string is null makes it throw. Constructor defaults do not apply
         * here.
         */
        override fun createFromParcel(parcel: Parcel): Advisor {
            return Advisor(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Advisor?> {
            return arrayOfNulls(size)
        }
    }
}
