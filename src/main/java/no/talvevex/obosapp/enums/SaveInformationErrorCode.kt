/*
 * Save-information error codes that parcel themselves by name: writeToParcel stores the constant's
 * name, and the Creator maps it back with valueOf.
 */
package no.talvevex.obosapp.enums

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SaveInformationErrorCode : Parcelable {
    GENERIC,
    NO_INTERNET,
    CONTACT_GENERIC,
    CONTACT_CONFLICT,
    CONTACT_DUPLICATE,
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<SaveInformationErrorCode> {
        override fun createFromParcel(parcel: Parcel): SaveInformationErrorCode {
            // valueOf throws if the stored name matches no constant, and !! throws on a null
            // string.
            return SaveInformationErrorCode.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SaveInformationErrorCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveInformationErrorCode> = Creator()
    }
}
