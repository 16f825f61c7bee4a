/*
 * Holds a person's identity, names, optional customer and membership records and two editability
 * flags, and parcels them so Android can pass them between components. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a parcel carries no
 * field names.
 */
package no.talvevex.obosapp.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Person(
    var id: String,
    var dateOfBirth: String,
    var firstName: String?,
    val middleName: String?,
    var lastName: String?,
    var privateCustomer: PrivateCustomerDto?,
    var membership: Membership?,
    var residentialAddressEditable: Boolean = true,
    var addressesEditable: Boolean = true
) : Parcelable {
    /**
     * This is built once, at construction, from the name parts that are not null, so "Kari", null,
     * "Nordmann" gives "Kari Nordmann". Later changes to firstName or lastName do not update it.
     * It is not parcelled; it is rebuilt when the object is read back.
     */
    val fullName = listOfNotNull(firstName, middleName, lastName).joinToString(" ")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(dateOfBirth)
        dest.writeString(firstName)
        dest.writeString(middleName)
        dest.writeString(lastName)
        // An int marker goes before each nullable record: 0 means absent, and 1 means the record's
        // own data follows.
        privateCustomer?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        membership?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Booleans are stored as 1 or 0, and read back as true for any nonzero value.
        dest.writeInt(if (residentialAddressEditable) 1 else 0)
        dest.writeInt(if (addressesEditable) 1 else 0)
    }

    class Creator : Parcelable.Creator<Person> {
        override fun createFromParcel(parcel: Parcel): Person {
            // The !! on id and dateOfBirth throws if the parcel holds null in those positions.
            return Person(
                id = parcel.readString()!!,
                dateOfBirth = parcel.readString()!!,
                firstName = parcel.readString(),
                middleName = parcel.readString(),
                lastName = parcel.readString(),
                privateCustomer = if (parcel.readInt() == 0) null else PrivateCustomerDto.CREATOR.createFromParcel(
                    parcel
                ),
                membership = if (parcel.readInt() == 0) null else parcelableCreator<Membership>().createFromParcel(parcel),
                residentialAddressEditable = parcel.readInt() != 0,
                addressesEditable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Person?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Person> = Creator()
    }
}
