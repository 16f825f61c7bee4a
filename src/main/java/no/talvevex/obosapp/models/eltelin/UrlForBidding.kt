/*
 * Carries a bidding link and its kind so Android can pass it through a Parcel, with CREATOR
 * exposing Creator to the framework as the rebuilding side.
 */
package no.talvevex.obosapp.models.eltelin

import android.os.Parcel
import android.os.Parcelable

data class UrlForBidding(
    val url: String?,
    val urlType: UrlForBiddingType?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // The flag records whether urlType is present, so a null type writes no name at all.
        dest.writeInt(if (urlType == null) 0 else 1)
        if (urlType != null) {
            dest.writeString(urlType.name)
        }
    }

    class Creator : Parcelable.Creator<UrlForBidding> {
        override fun createFromParcel(parcel: Parcel): UrlForBidding {
            // Reads must follow the write order: url, flag, then name; a flag of 0 gives a null
            // urlType without reading a name.
            return UrlForBidding(
                parcel.readString(),
                if(parcel.readInt() == 0) null else UrlForBiddingType.valueOf(parcel.readString()!!),
            )
        }
        override fun newArray(size: Int): Array<UrlForBidding?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlForBidding> = Creator()
    }
}
