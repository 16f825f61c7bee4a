/*
 * Lead error codes that parcel themselves by name: writeToParcel stores the constant's name, and
 * the Creator maps it back with valueOf.
 */
package no.talvevex.obosapp.enums

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ObosLeadErrorCode : Parcelable {
    LEAD_GENERIC,
    LEAD_CONFLICT,
    LEAD_MISSING_EMAIL,
    LEAD_MISSING_PHONENUMBER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ObosLeadErrorCode> {
        override fun createFromParcel(parcel: Parcel): ObosLeadErrorCode {
            // valueOf throws if the stored name matches no constant, and !! throws on a null
            // string.
            return ObosLeadErrorCode.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ObosLeadErrorCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObosLeadErrorCode> = Creator()
    }
}
