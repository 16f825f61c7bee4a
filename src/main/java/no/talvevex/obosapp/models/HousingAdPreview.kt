/*
 * Carries the summary fields of a housing ad and implements Parcelable so instances can travel
 * through an Android Parcel. writeToParcel writes every field in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order, so both must change together.
 * Enums travel as their names and dates as Serializable objects. Nullable Ints and the Boolean
 * travel behind an int presence flag. The location property builds a display string from district,
 * city and county.
 */
package no.talvevex.obosapp.models

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

data class HousingAdPreview(
    val caseNumber: String,
    val crmCaseNumber: String?,
    val address: HousingAddress,
    val district: String? = null,
    val county: String? = null,
    val area: Float,
    val roomCount: Float,
    val price: Int? = null,
    val buildingType: BuildingType,
    val debt: Int? = null,
    val seniority: LocalDate? = null,
    val deadline: ZonedDateTime? = null,
    val seniorityInternal: Boolean? = false,
    val municipality: String? = null,
    val adDate: LocalDate? = null,
    val priceType: PriceType
) : Parcelable {
    /**
     * Prefers the district over the address city and appends the county after a dash. District
     * "Frogner" with county "Oslo" gives "Frogner - Oslo". No district, city "Oslo" and no county
     * gives "Oslo " with a trailing space. All three null gives an empty string.
     */
    val location: String
        get() {
            var location = ""
            if (county != null) {
                location = "- $county"
            }
            if (district != null) {
                location = "$district $location"
            } else if (address.city != null) {
                location = "${address.city} $location"
            }
            return location
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caseNumber)
        dest.writeString(crmCaseNumber)
        address.writeToParcel(dest, flags)
        dest.writeString(district)
        dest.writeString(county)
        dest.writeFloat(area)
        dest.writeFloat(roomCount)
        // Nullable values are preceded by a 0/1 presence flag
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(price)
        }
        // Written by name, so reading it back with enumValueOf throws if the stored name no longer
        // matches a constant.
        dest.writeString(buildingType.name)
        if (debt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(debt)
        }
        // writeSerializable accepts null, so these nullable dates need no presence flag.
        dest.writeSerializable(seniority)
        dest.writeSerializable(deadline)
        if (seniorityInternal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean value is stored as a second int, 1 for true and 0 for false.
            dest.writeInt(if (seniorityInternal) 1 else 0)
        }
        dest.writeString(municipality)
        dest.writeSerializable(adDate)
        dest.writeString(priceType.name)
    }

    class Creator : Parcelable.Creator<HousingAdPreview> {
        override fun createFromParcel(parcel: Parcel): HousingAdPreview {
            // Kotlin evaluates named arguments in the order written here, so this argument order
            // is the read order and must mirror writeToParcel.
            return HousingAdPreview(
                caseNumber = parcel.readString()!!,
                crmCaseNumber = parcel.readString(),
                address = HousingAddress.CREATOR.createFromParcel(parcel),
                district = parcel.readString(),
                county = parcel.readString(),
                area = parcel.readFloat(),
                roomCount = parcel.readFloat(),
                price = if (parcel.readInt() == 0) null else parcel.readInt(),
                buildingType = enumValueOf(parcel.readString()!!),
                debt = if (parcel.readInt() == 0) null else parcel.readInt(),
                seniority = parcel.readSerializable() as LocalDate?,
                deadline = parcel.readSerializable() as ZonedDateTime?,
                seniorityInternal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                municipality = parcel.readString(),
                adDate = parcel.readSerializable() as LocalDate?,
                priceType = enumValueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HousingAdPreview?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HousingAdPreview> = Creator()
    }
}
