/*
 * Carries a short summary of a person, made up of names, a required customer record and two flags,
 * and parcels it for passing between Android components. Because privateCustomer cannot be null,
 * it is written with no presence marker, and the reader always rebuilds it.
 */
package no.talvevex.obosapp.models

import android.os.Parcel
import android.os.Parcelable

data class PersonPreviewDto(
    val firstName: String,
    val lastName: String,
    val privateCustomer: PrivateCustomerDto,
    val activeMembership: Boolean,
    val firstLogin: Boolean
) : Parcelable {
    /**
     * This is recomputed on each access, so it follows the current names, for example "Ola
     * Nordmann".
     */
    val fullName: String
        get() = "$firstName $lastName"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        privateCustomer.writeToParcel(dest, flags)
        dest.writeInt(if (activeMembership) 1 else 0)
        dest.writeInt(if (firstLogin) 1 else 0)
    }

    class Creator : Parcelable.Creator<PersonPreviewDto> {
        override fun createFromParcel(parcel: Parcel): PersonPreviewDto {
            // Fields are read in the exact order writeToParcel wrote them. The !! throws if a name
            // slot holds null.
            return PersonPreviewDto(
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                privateCustomer = PrivateCustomerDto.CREATOR.createFromParcel(parcel),
                activeMembership = parcel.readInt() != 0,
                firstLogin = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PersonPreviewDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PersonPreviewDto> = Creator()
    }
}
