/*
 * Hand-written Parcelable support for a list of PortableText description blocks plus an optional
 * call-to-action text. writeToParcel writes a count, then each block, then the text, and CREATOR
 * reads them back in that same order, so the two must be changed together.
 */
package no.talvevex.obosapp.models.benefit

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import no.talvevex.obosapp.models.PortableText

data class ExternalViewDto(
    val description: List<PortableText>,
    val ctaText: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many blocks follow; for example, two blocks write 2
        // and then both blocks.
        parcel.writeInt(description.size)
        description.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(ctaText)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalViewDto> {
            override fun createFromParcel(parcel: Parcel): ExternalViewDto {
                val descriptionSize = parcel.readInt()
                val description = mutableListOf<PortableText>().apply {
                    // Each block is read through the Parcelize creator for PortableText, so each
                    // block must read exactly the bytes its own writeToParcel wrote.
                    repeat(descriptionSize) { add(parcelableCreator<PortableText>().createFromParcel(parcel)) }
                }
                // ctaText is read last, after every block, and a null written for it reads back as
                // null.
                return ExternalViewDto(description, parcel.readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<ExternalViewDto>(size)
        }
    }
}
