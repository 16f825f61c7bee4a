/*
 * Holds a private customer's contact data, checks whether the address and phone fit a Swedish
 * lookup, and parcels itself. getHasValidSwedishLookupInfo combines both checks. Each nullable
 * nested object is parcelled behind a 0/1 presence int, and the private constructor reads these
 * back in the same order.
 */
package no.talvevex.obosapp.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class PrivateCustomerDto(val mailAddresses: Addresses?,
                              val telephones: Telephones?,
                              val email: Email?,
                              val personId: String?,
                              val customerNumber: String?) : Parcelable {
    /**
     * Uses plain let, so a null mailAddresses and a null deliveryAddress both arrive as null and
     * pass; otherwise only country code SE passes.
     */
    fun getHasSwedishOrNullAddress() : Boolean = mailAddresses?.deliveryAddress.let {
        it == null || it.countryCodeAlpha2 == "SE"
    }

    /**
     * Null telephones gives true through the elvis. When telephones is set, a missing personal
     * mobile or a number not starting with 07 makes the also block return false from the whole
     * method.
     */
    fun getHasSwedishOrNullPhone() : Boolean = telephones?.let {
        it.personalMobile?.phoneNumber?.startsWith("07")
            .also { startsWith ->
                if (startsWith != true) return false
            }
        // Reached only with a 07 prefix. For example, ten characters with country SE passes, while
        // eleven characters or country NO fails.
        it.personalMobile.let { mobile ->
            mobile?.countryCodeAlpha2 == "SE" &&
                    mobile.phoneNumber?.length == 10
        }
    } ?: true

    fun getHasValidSwedishLookupInfo() = getHasSwedishOrNullAddress() && getHasSwedishOrNullPhone()

    /**
     * Each presence int is read just before its object, matching the order writeToParcel uses.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Addresses.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<Telephones>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Email.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mailAddresses == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            mailAddresses.writeToParcel(dest,flags)
        }
        if (telephones == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            telephones.writeToParcel(dest,flags)
        }
        if (email == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            email.writeToParcel(dest,flags)
        }
        dest.writeString(personId)
        dest.writeString(customerNumber)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PrivateCustomerDto> {
        override fun createFromParcel(parcel: Parcel): PrivateCustomerDto {
            return PrivateCustomerDto(parcel)
        }

        override fun newArray(size: Int): Array<PrivateCustomerDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivateCustomerDto> = Creator()
    }
}
