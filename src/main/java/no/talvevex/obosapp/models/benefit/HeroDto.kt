/*
 * Parcels a hero section: title, ingress, an optional list of Cta links and an optional image.
 * Each nullable field is preceded by a 0/1 presence marker, and the list also by its size.
 * createFromParcel reads the values in exactly the order writeToParcel writes them, so the two
 * methods must stay in step.
 */
package no.talvevex.obosapp.models.benefit

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import no.talvevex.obosapp.models.ImageDataDto

data class HeroDto(
    val title: String,
    val ingress: String,
    val cta: List<Cta>?,
    val image: ImageDataDto?
) : Parcelable {

    data class Cta(
        val url: String,
        val text: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(text)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Cta> {
                // Reads url and then text, matching the write order; !! throws if a null string
                // was stored.
                override fun createFromParcel(parcel: Parcel)  = Cta(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Cta>(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(ingress)
        // The marker keeps a null list apart from an empty one: null writes 0, while an empty list
        // writes 1 and then a size of 0.
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two links write 1, 2, url1, text1, url2, text2.
            parcel.writeInt(cta.size)
            cta.forEach { it.writeToParcel(parcel, flags) }
        }
        // The image uses the same 0/1 presence marker as the link list.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeroDto> {
            override fun createFromParcel(parcel: Parcel): HeroDto {

                // !! throws a NullPointerException if the parcel holds null where a title or
                // ingress was expected.
                val title = parcel.readString()!!
                val ingress = parcel.readString()!!
                val cta = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<Cta>().apply {
                        repeat(size) {
                            // Each call consumes two strings, one link.
                            add(Cta.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val image = if(parcel.readInt() == 0) {
                    null
                } else {
                    // Reached only when the marker is 1, so the image's own data comes next in the
                    // parcel.
                    parcelableCreator<ImageDataDto>().createFromParcel(parcel)
                }
                return HeroDto(title, ingress, cta, image)
            }

            override fun newArray(size: Int) = arrayOfNulls<HeroDto>(size)
        }
    }
}
