/*
 * Makes a filter choice parcelable by hand. writeToParcel writes the filter and then the label,
 * and createFromParcel reads them back in that same order, so the two must change together.
 */
package zallatra.list

import android.os.Parcel
import android.os.Parcelable
import app.talvavio.FilterLabel
import app.talvavio.HousingFilter

/**
 * One choice of a filter: what it filters on and the text its chip shows.
 */
data class FilterItem(
    val filter: HousingFilter,
    val label: FilterLabel,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(filter, flags)
        dest.writeParcelable(label, flags)
    }

    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            val loader = FilterItem::class.java.classLoader
            @Suppress("DEPRECATION")
            return FilterItem(parcel.readParcelable(loader)!!, parcel.readParcelable(loader)!!)
        }

        override fun newArray(size: Int): Array<FilterItem?> = arrayOfNulls(size)
    }
}
