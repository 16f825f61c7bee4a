/*
 * Carries a nullable category, name and value and implements Parcelable, so instances can cross
 * Android parcels; CREATOR rebuilds each one from the same three strings.
 */
package no.talvevex.obosapp.models.zallatra

import android.os.Parcel
import android.os.Parcelable

data class ZallaTraFeature (
    val category: String?,
    val name: String?,
    val value: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes category, name, then value; createFromParcel reads back in that same order, so
        // both must change together.
        dest.writeString(category)
        dest.writeString(name)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZallaTraFeature> = object : Parcelable.Creator<ZallaTraFeature> {
            override fun createFromParcel(parcel: Parcel): ZallaTraFeature {
                return ZallaTraFeature(
                    category = parcel.readString(),
                    name = parcel.readString(),
                    value = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ZallaTraFeature?> {
                return arrayOfNulls(size)
            }
        }
    }
}
