/*
 * Serializes a benefit list entry to and from an Android Parcel, writing and reading fields in one
 * fixed sequence. The three strings come first, then hideInList as a 0/1 int, then areas and
 * categories each as a count followed by their entries. After that comes an optional company
 * behind a presence flag, then externalView, hero and priority. Nested values delegate to their
 * own writeToParcel and CREATOR. Any change to a field or its order must be made in both methods
 * at once, or later reads take the wrong bytes.
 */
package no.talvevex.obosapp.models.benefit

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class BenefitListItemDto(
    val id: String,
    val type: String,
    val slug: String,
    val hideInList: Boolean,
    val areas: List<IdAndNameDto>,
    val categories: List<IdAndNameDto>,
    val company: CompanyDto?,
    val externalView: ExternalViewDto,
    val hero: HeroDto,
    val priority: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BenefitListItemDto> {
        override fun createFromParcel(parcel: Parcel): BenefitListItemDto {
            val id = parcel.readString()!!
            val type = parcel.readString()!!
            val slug = parcel.readString()!!
            val hideInList = parcel.readInt() != 0

            // Each list is sized to the written count, and a count of 0 gives an empty list. The
            // count must be read just before its entries, matching writeToParcel.
            val areaCount = parcel.readInt()
            val areaList = ArrayList<IdAndNameDto>(areaCount)
            repeat(areaCount) {
                areaList.add(IdAndNameDto.CREATOR.createFromParcel(parcel))
            }

            val categoryCount = parcel.readInt()
            val categoryList = ArrayList<IdAndNameDto>(categoryCount)
            repeat(categoryCount) {
                categoryList.add(IdAndNameDto.CREATOR.createFromParcel(parcel))
            }
            // A flag of 0 means no company follows. Any other value means a CompanyDto was written
            // next, since writeToParcel emits 1 followed by the company's fields.
            val company = if (parcel.readInt() == 0) null else CompanyDto.createFromParcel(parcel)
            val externalView = ExternalViewDto.CREATOR.createFromParcel(parcel)
            val hero = HeroDto.CREATOR.createFromParcel(parcel)
            // priority is read last because writeToParcel writes it last. The !! throws if a null
            // string was written in this position.
            val priority = parcel.readString()!!

            return BenefitListItemDto(
                id = id,
                type = type,
                slug = slug,
                hideInList = hideInList,
                areas = areaList,
                categories = categoryList,
                company = company,
                externalView = externalView,
                hero = hero,
                priority = priority,
            )
        }

        override fun newArray(size: Int): Array<BenefitListItemDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(slug)
        parcel.writeInt(if (hideInList) 1 else 0)

        parcel.writeInt(areas.size)
        areas.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }

        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            company.writeToParcel(parcel, flags)
        }

        externalView.writeToParcel(parcel, flags)
        hero.writeToParcel(parcel, flags)
        parcel.writeString(priority)
    }
}
