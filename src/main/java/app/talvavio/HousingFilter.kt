/*
 * Defines a parcelable sealed set of filter kinds, each wrapping its selected value. @Parcelize
 * generates the parcel code for each case.
 */
package app.talvavio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class HousingFilter : Parcelable {
    @Parcelize
    data class HousingType(val type: FilterOption, val text: String) : HousingFilter() {
        /**
         * This constructor accepts only AnyOption and leaves text empty.
         */
        constructor(type: FilterOption.AnyOption) : this(type, "")
    }

    @Parcelize
    data class NumberOfRooms(val type: NumberOfRoomsType) : HousingFilter()

    @Parcelize
    data class PurchaseModel(val type: PurchaseModel2) : HousingFilter()
}
