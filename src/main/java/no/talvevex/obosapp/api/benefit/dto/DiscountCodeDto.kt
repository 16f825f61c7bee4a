package no.talvevex.obosapp.api.benefit.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A discount code of a benefit: the code itself and an optional text shown above it.
 */
data class DiscountCodeDto(
    val value: String,
    val description: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountCodeDto> {
            override fun createFromParcel(parcel: Parcel) = DiscountCodeDto(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<DiscountCodeDto>(size)
        }
    }
}
