/*
 * Carries a partner benefit record, with its nested events, campaigns and contests, across Android
 * Parcels using hand-written Parcelable code. Each type's writeToParcel writes fields in a fixed
 * order, and the matching CREATOR reads them back in exactly that order, so both sides must change
 * together. Lists travel as a size int followed by each element, and the nullable company is
 * preceded by a 0/1 presence flag. Most nested values delegate to their own writeToParcel and
 * CREATOR, while modules go through writeParcelable and readParcelable.
 */
package no.talvevex.obosapp.api.benefit.dto

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import no.talvevex.obosapp.models.ImageDataDto
import no.talvevex.obosapp.models.ModuleDto
import no.talvevex.obosapp.models.PortableText
import no.talvevex.obosapp.models.benefit.CompanyDto
import no.talvevex.obosapp.models.benefit.ExternalViewDto
import no.talvevex.obosapp.models.benefit.HeroDto
import no.talvevex.obosapp.models.benefit.IdAndNameDto

/**
 * createFromParcel passes values positionally, so this parameter order must match the order in
 * which they are read from the parcel.
 */
data class PartnerDto(
    val id: String,
    val slug: String,
    val areas: List<IdAndNameDto>,
    val categories: List<IdAndNameDto>,
    val company: CompanyDto?,
    val discountCodes: List<DiscountCodeDto>,
    val externalView: ExternalViewDto,
    val hero: HeroDto,
    val modules: List<ModuleDto>,
    val events: List<EventDto>,
    val campaigns: List<CampaignDto>,
    val contests: List<ContestDto>
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by
         * reflection when it unparcels this class.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerDto> {
            // The list of modules is built as List<Any?> and cast to List<ModuleDto>, a cast that
            // generic erasure keeps from being checked at runtime.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = PartnerDto(
                parcel.readString()!!,
                parcel.readString()!!,
                MutableList(parcel.readInt()) { IdAndNameDto.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) { IdAndNameDto.CREATOR.createFromParcel(parcel) },
                parcel.takeIf { it.readInt() != 0 }?.let { CompanyDto.CREATOR.createFromParcel(it) },
                MutableList(parcel.readInt()) { DiscountCodeDto.CREATOR.createFromParcel(parcel) },
                ExternalViewDto.CREATOR.createFromParcel(parcel),
                HeroDto.CREATOR.createFromParcel(parcel),
                // Modules are read as generic parcelables and stored without further checks
                MutableList<Any?>(parcel.readInt()) {
                    // readParcelable reads the class name that writeParcelable stored, resolves it
                    // with this class loader and uses that class's creator, so each element comes
                    // back as whatever concrete type was written.
                    parcel.readParcelable<Parcelable>(PartnerDto::class.java.classLoader)
                } as List<ModuleDto>,
                MutableList(parcel.readInt()) { EventDto.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) { CampaignDto.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) { ContestDto.CREATOR.createFromParcel(parcel) }
            )

            // The framework calls this to allocate arrays of this type; every slot starts as null.
            override fun newArray(size: Int) = arrayOfNulls<PartnerDto?>(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order mirrors the read order in CREATOR. For example, a partner with two areas and
     * no company writes id, slug, 2, area, area, the category count and categories, then 0, then
     * the discount-code count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(slug)
        dest.writeInt(areas.size)
        areas.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }
        // The reader consumes this flag with readInt and reads company fields only when it is
        // nonzero, so a 1 must be followed directly by the company data.
        if (company == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            company.writeToParcel(dest, flags)
        }
        dest.writeInt(discountCodes.size)
        discountCodes.forEach { it.writeToParcel(dest, flags) }
        externalView.writeToParcel(dest, flags)
        hero.writeToParcel(dest, flags)
        dest.writeInt(modules.size)
        // writeParcelable writes the element's class name before its data. The cast throws
        // ClassCastException if an element is not Parcelable.
        modules.forEach { dest.writeParcelable(it as Parcelable, flags) }
        dest.writeInt(events.size)
        events.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(campaigns.size)
        campaigns.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(contests.size)
        contests.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * practicalDetails is nullable, yet it needs no presence flag because writeString and
     * readString carry null themselves, unlike company in the outer class.
     */
    data class EventDto(
        val id: String,
        val title: String,
        val description: List<PortableText>,
        val ctaText: String,
        val image: ImageDataDto,
        val practicalDetails: String?,
        val eventType: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EventDto> {
                // Reads in the same order as writeToParcel below. The description count comes
                // first, then each PortableText through its generated creator.
                override fun createFromParcel(parcel: Parcel) = EventDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MutableList(parcel.readInt()) { parcelableCreator<PortableText>().createFromParcel(parcel) },
                    parcel.readString()!!,
                    parcelableCreator<ImageDataDto>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<EventDto?>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * description goes out as a count followed by each item, matching the MutableList read in
         * CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeInt(description.size)
            description.forEach { it.writeToParcel(dest, flags) }
            dest.writeString(ctaText)
            image.writeToParcel(dest, flags)
            dest.writeString(practicalDetails)
            dest.writeString(eventType)
        }
    }

    /**
     * Uses the same layout as EventDto minus practicalDetails and eventType, so its parcel ends
     * with the image.
     */
    data class CampaignDto(
        val id: String,
        val title: String,
        val description: List<PortableText>,
        val ctaText: String,
        val image: ImageDataDto
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CampaignDto> {
                override fun createFromParcel(parcel: Parcel) = CampaignDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MutableList(parcel.readInt()) { parcelableCreator<PortableText>().createFromParcel(parcel) },
                    parcel.readString()!!,
                    parcelableCreator<ImageDataDto>().createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<CampaignDto?>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeInt(description.size)
            description.forEach { it.writeToParcel(dest, flags) }
            dest.writeString(ctaText)
            image.writeToParcel(dest, flags)
        }
    }

    /**
     * Has no ctaText, so the image follows the description directly in both directions.
     */
    data class ContestDto(
        val id: String,
        val title: String,
        val description: List<PortableText>,
        val image: ImageDataDto
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContestDto> {
                // Reads id, title, the description count and items, then the image, in the order
                // writeToParcel writes them.
                override fun createFromParcel(parcel: Parcel) = ContestDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MutableList(parcel.readInt()) { parcelableCreator<PortableText>().createFromParcel(parcel) },
                    parcelableCreator<ImageDataDto>().createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<ContestDto?>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeInt(description.size)
            description.forEach { it.writeToParcel(dest, flags) }
            // This is the last field written; CREATOR reads nothing after the image.
            image.writeToParcel(dest, flags)
        }
    }
}
