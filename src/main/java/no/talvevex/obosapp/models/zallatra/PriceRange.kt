/*
 * Stores a price span with an above-max flag and moves it through an Android Parcel; reading must
 * follow the write order.
 */
package no.talvevex.obosapp.models.zallatra

import android.os.Parcel
import android.os.Parcelable

class PriceRange(val minPrice: Long,
                 val maxPrice: Long,
                 val isAboveMax: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(minPrice)
        dest.writeLong(maxPrice)
        // The flag is written as 1 or 0.
        dest.writeInt(if (isAboveMax) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PriceRange> {
        /**
         * Named arguments are evaluated in source order, matching the write order: min, max, flag.
         */
        override fun createFromParcel(parcel: Parcel) =
                PriceRange(
                        minPrice = parcel.readLong(),
                        maxPrice = parcel.readLong(),
                        isAboveMax = parcel.readInt() != 0
                )

        override fun newArray(size: Int): Array<PriceRange?> {
            return arrayOfNulls(size)
        }
    }
}
