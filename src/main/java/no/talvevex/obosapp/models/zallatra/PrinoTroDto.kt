/*
 * Carries three lists of FilterItem selections and an optional PriceRange between Android
 * components through a Parcel. writeToParcel writes the rooms, purchase-model and housing-type
 * lists in that order, then a presence flag and the price range. Creator.createFromParcel reads
 * the same sequence back, so any change to one side must be mirrored in the other. The static
 * CREATOR field is how the framework finds that reader.
 */
package no.talvevex.obosapp.models.zallatra

import android.os.Parcel
import android.os.Parcelable

import zallatra.list.FilterItem

data class PrinoTroDto(
    val selectedNumberOfRooms: List<FilterItem>,
    val selectedPurchaseModelFilter: List<FilterItem>,
    val selectedHousingTypes: List<FilterItem>,
    val priceRange: no.talvevex.obosapp.models.zallatra.PriceRange?
) : Parcelable {
    override fun describeContents(): Int {
return 0    }

    // Each list is written as its size followed by its items.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.selectedNumberOfRooms.size)
        for (item in this.selectedNumberOfRooms) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(this.selectedPurchaseModelFilter.size)
        for (item in this.selectedPurchaseModelFilter) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(this.selectedHousingTypes.size)
        for (item in this.selectedHousingTypes) {
            item.writeToParcel(dest, flags)
        }
        // Writes 1 or 0 as a presence marker, because the reader cannot tell from the bytes alone
        // whether a PriceRange follows. A null price range writes just 0.
        dest.writeInt(if (this.priceRange == null) 0 else 1)
        if (this.priceRange != null) {
            this.priceRange.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<no.talvevex.obosapp.models.zallatra.PrinoTroDto> {
        override fun createFromParcel(parcel: Parcel): no.talvevex.obosapp.models.zallatra.PrinoTroDto {
            // Each count must be read at the same point in the stream where writeToParcel wrote
            // it. Reading out of order would treat item bytes as counts.
            val roomsCount = parcel.readInt()
            val list =
                ArrayList<FilterItem>(roomsCount)
            var i = 0
            // A stored count of 0 skips the loop and leaves the list empty, consuming no item
            // data.
            while (i != roomsCount) {
                list.add(FilterItem.CREATOR.createFromParcel(parcel))
                i++
            }
            val purchaseModelCount = parcel.readInt()
            val list1 =
                ArrayList<FilterItem>(purchaseModelCount)
            var i1 = 0
            while (i1 != purchaseModelCount) {
                list1.add(FilterItem.CREATOR.createFromParcel(parcel))
                i1++
            }
            val housingTypesCount = parcel.readInt()
            val list2 =
                ArrayList<FilterItem>(housingTypesCount)
            var i2 = 0
            while (i2 != housingTypesCount) {
                list2.add(FilterItem.CREATOR.createFromParcel(parcel))
                i2++
            }
            return no.talvevex.obosapp.models.zallatra.PrinoTroDto(
                list,
                list1,
                list2,
                if ((parcel.readInt() == 0)) {
                    null
                } else {
                    no.talvevex.obosapp.models.zallatra.PriceRange.CREATOR.createFromParcel(
                        parcel
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<no.talvevex.obosapp.models.zallatra.PrinoTroDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field on the class, which is the form Android
         * looks up when unparcelling.
         */
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<no.talvevex.obosapp.models.zallatra.PrinoTroDto> = Creator()
    }


}
