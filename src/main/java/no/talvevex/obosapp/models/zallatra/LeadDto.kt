/*
 * Wraps one project id so it can be passed in an Android Parcel; the written and read fields must
 * stay in step.
 */
package no.talvevex.obosapp.models.zallatra

import android.os.Parcel
import android.os.Parcelable

data class LeadDto(val projectId: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(projectId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadDto> = object : Parcelable.Creator<LeadDto> {
            override fun createFromParcel(parcel: Parcel): LeadDto {
                // The non-null assertion throws if the parcel yields a null string here.
                return LeadDto(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LeadDto?> {
                return arrayOfNulls<LeadDto>(size)
            }
        }
    }
}
