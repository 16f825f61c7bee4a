/*
 * Lead error payload that Moshi reads through the generated adapter, and that goes into a Parcel
 * as the code's name followed by the message.
 */
package no.talvevex.obosapp.enums

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObosLeadError(
    val errorCode: ObosLeadErrorCode,
    val message: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        errorCode.writeToParcel(dest, flags)
        dest.writeString(message)
    }

    class Creator : Parcelable.Creator<ObosLeadError> {
        override fun createFromParcel(parcel: Parcel): ObosLeadError {
            // Reads in the same order writeToParcel wrote, code first, then message; a null
            // message string fails the !! check.
            return ObosLeadError(errorCode = ObosLeadErrorCode.CREATOR.createFromParcel(parcel), message = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ObosLeadError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObosLeadError> = Creator()
    }
}
