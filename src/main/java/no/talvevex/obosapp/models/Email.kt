/*
 * Wraps one email address as a Parcelable, written and read back as a single string in the same
 * order by writeToParcel and createFromParcel.
 */
package no.talvevex.obosapp.models

import android.os.Parcel
import android.os.Parcelable

data class Email(val emailAddress: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emailAddress)
    }

    companion object CREATOR : Parcelable.Creator<Email> {
        override fun createFromParcel(parcel: Parcel): Email {
            // The non-null assertion throws if the parcel yields null, since emailAddress cannot
            // be null.
            return Email(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Email?> {
            return arrayOfNulls(size)
        }
    }
}
