/*
 * Parcels an id/name pair as two strings, id first, and CREATOR reads them back by position in
 * that same order.
 */
package no.talvevex.obosapp.models.benefit

import android.os.Parcel
import android.os.Parcelable

data class IdAndNameDto(
    var id: String,
    var name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdAndNameDto> {
            override fun createFromParcel(parcel: Parcel) =
                IdAndNameDto(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<IdAndNameDto>(size)
        }
    }
}
