/*
 * Defines a listing preview for a housing unit that the app can pass between Android components as
 * a Parcelable. The class writes and reads its parcel by hand, one field at a time. writeToParcel
 * and createFromParcel must therefore handle the fields in the same order, using the same
 * encoding. Each nullable number, Boolean or nested object is preceded by an int marker, where 0
 * means null and 1 means a value follows. The price models are stored as a count-prefixed list,
 * and purchaseModels derives enum values from them when read.
 */
package no.talvevex.obosapp.models.zallatra

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import no.talvevex.obosapp.enums.PurchaseModel
import no.talvevex.obosapp.models.eltelin.SalesCardDto

data class ElteLinPreview(
    val bra: Double?,
    val constructionCompletion: ConstructionCompletion?,
    val internalBRA: Double?,
    val externalBRA: Double?,
    val enclosedBalconyArea: Double?,
    val patioBalconyArea: Double?,
    val floorNumber: Int?,
    val hasParking: Boolean?,
    val houseChange: Boolean,
    val housingType: String?,
    val id: String,
    val numberOfRooms: Int?,
    val partOwnershipTotalPrice: Double?,
    val preSaleDeadlineDate: String?,
    val priceModels: List<ZallaTraFeature>,
    val prom: Double?,
    val salesCardDto: SalesCardDto?,
    val salesStageName: String,
    val startLivingTotalPrice: Double?,
    val totalPrice: Double?,
    val unitNumber: String?
): Parcelable {

    /**
     * Because the companion object is named CREATOR, Kotlin emits a static CREATOR field on the
     * class, which is the field the Android parcel machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<ElteLinPreview> {
        override fun createFromParcel(parcel: Parcel): ElteLinPreview {
            // The arguments are read positionally in the constructor's order, mirroring
            // writeToParcel. For example, floorNumber 3 arrives as the ints 1 and 3, so the marker
            // selects a read, while null arrives as a single 0 and nothing more is consumed.
            return ElteLinPreview(
                parcel.readInt().run { if(this == 0) null else parcel.readDouble() },
                parcel.readInt().run { if(this == 0) null else parcelableCreator<ConstructionCompletion>().createFromParcel(parcel) },
                parcel.readInt().run { if(this == 0) null else parcel.readDouble() },
                parcel.readInt().run { if(this == 0) null else parcel.readDouble() },
                parcel.readInt().run { if(this == 0) null else parcel.readDouble() },
                parcel.readInt().run { if(this == 0) null else parcel.readDouble() },
                parcel.readInt().run { if(this == 0) null else parcel.readInt() },
                parcel.readInt().run { if(this == 0) null else parcel.readInt() != 0 },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().run { if(this == 0) null else parcel.readInt() },
                parcel.readInt().run { if(this == 0) null else parcel.readDouble() },
                parcel.readString(),
                // Size-prefixed list, each item written without a null marker
                parcel.readInt().let { count ->
                    val list = ArrayList<ZallaTraFeature>(count)
                    // Items are read with ZallaTraFeature's creator with no per-item marker,
                    // matching the loop in writeToParcel. A count of 0 yields an empty list.
                    repeat(count) { list.add(ZallaTraFeature.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readInt().run { if(this == 0) null else parcel.readDouble() },
                parcel.readInt().run { if(this == 0) null else parcelableCreator<SalesCardDto>().createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readInt().run { if(this == 0) null else parcel.readDouble() },
                parcel.readInt().run { if(this == 0) null else parcel.readDouble() },
                parcel.readString(),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<ElteLinPreview?> {
            return arrayOfNulls(size);
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Any field added to the constructor needs a write here and a read at the same position in
     * createFromParcel; otherwise every later field is read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(bra == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(bra)
        }
        if(constructionCompletion == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Nested parcelables are written inline after the marker and read back through
            // parcelableCreator.
            constructionCompletion.writeToParcel(dest, flags)
        }
        if(internalBRA == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(internalBRA)
        }
        if(externalBRA == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(externalBRA)
        }
        if(enclosedBalconyArea == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(enclosedBalconyArea)
        }
        if(patioBalconyArea == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(patioBalconyArea)
        }
        if(floorNumber == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(floorNumber)
        }
        if(hasParking == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // A present Boolean takes two ints: the marker, then 1 or 0, which is decoded with !=
            // 0.
            dest.writeInt(if(hasParking) 1 else 0)
        }
        dest.writeInt(if(houseChange) 1 else 0)
        // writeString accepts null itself, so strings get no separate marker. The reader applies
        // !! only to id and salesStageName, which are non-null here.
        dest.writeString(housingType)
        dest.writeString(id)
        if(numberOfRooms == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(numberOfRooms)
        }
        if(partOwnershipTotalPrice == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(partOwnershipTotalPrice)
        }
        dest.writeString(preSaleDeadlineDate)
        // The size comes first so the reader knows how many items follow.
        dest.writeInt(priceModels.size)
        for (feature in priceModels) {
            feature.writeToParcel(dest, flags)
        }
        if(prom == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(prom)
        }
        if(salesCardDto == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            salesCardDto.writeToParcel(dest, flags)
        }
        dest.writeString(salesStageName)
        if(startLivingTotalPrice == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(startLivingTotalPrice)
        }
        if(totalPrice == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(totalPrice)
        }
        dest.writeString(unitNumber)
    }

    /**
     * Recomputed on each access. Any price model whose name makes PurchaseModel.fromString return
     * null is dropped, so three price models with one unmatched name give two purchase models.
     */
    val purchaseModels: List<PurchaseModel> get() =
        priceModels.mapNotNull { pm ->
            PurchaseModel.fromString(pm.name)
        }
}
