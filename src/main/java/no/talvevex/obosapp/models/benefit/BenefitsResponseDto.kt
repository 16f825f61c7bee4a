/*
 * Moves the whole benefits response through an Android Parcel in one fixed layout. The item map
 * goes first as a count and then key and item pairs, followed by the favorite ids as a string
 * list. Categories and areas come next, each as a count and then entries, and the optional member
 * comes last. BenefitListItemDto and IdAndNameDto write their own fields. The member is stored
 * inline as its userType string, so reader and writer must stay in step.
 */
package no.talvevex.obosapp.models.benefit

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

data class BenefitsResponseDto(
    val listItems: Map<String, BenefitListItemDto>,
    val favorites: List<String>,
    val categories: List<IdAndNameDto>,
    val areas: List<IdAndNameDto>,
    val member: BenefitsMemberDto? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BenefitsResponseDto> {
        override fun createFromParcel(parcel: Parcel): BenefitsResponseDto {
            val listItemsSize = parcel.readInt()
            // A LinkedHashMap keeps keys in the order they were read, so the rebuilt map iterates
            // in the order writeToParcel used.
            val listItems = LinkedHashMap<String, BenefitListItemDto>(listItemsSize)
            repeat(listItemsSize) {
                listItems[parcel.readString()!!] = BenefitListItemDto.createFromParcel(parcel)
            }

            // Pairs with writeStringList in writeToParcel.
            val favorites = parcel.createStringArrayList()!!

            val categoryCount = parcel.readInt()
            val categoryList = ArrayList<IdAndNameDto>(categoryCount)
            repeat(categoryCount) {
                categoryList.add(IdAndNameDto.CREATOR.createFromParcel(parcel))
            }
            val areaCount = parcel.readInt()
            val areaList = ArrayList<IdAndNameDto>(areaCount)
            repeat(areaCount) {
                areaList.add(IdAndNameDto.CREATOR.createFromParcel(parcel))
            }

            // A leading int marks whether a member follows: 0 means null.
            val member = if (parcel.readInt() == 0) null else BenefitsMemberDto(parcel.readString())

            return BenefitsResponseDto(listItems, favorites, categoryList, areaList, member)
        }

        override fun newArray(size: Int): Array<BenefitsResponseDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(listItems.size)
        listItems.forEach { (key, value) ->
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }

        parcel.writeStringList(favorites)

        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(areas.size)
        areas.forEach { it.writeToParcel(parcel, flags) }
        if (member == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only userType is written, so BenefitsMemberDto needs no Parcelable of its own. A
            // null userType round-trips as null.
            parcel.writeString(member.userType)
        }
    }
}

/**
 * The member whose benefits are deactivated, with the kind of member they are; the response holds
 * it only for such a member.
 */
data class BenefitsMemberDto(
    val userType: String?
)
