/*
 * Writes a company's name and then its logo to a Parcel, and CREATOR reads them back in that same
 * order, using ImageDataDto's own creator for the logo. BenefitListItemDto embeds this layout
 * after its company presence flag.
 */
package no.talvevex.obosapp.models.benefit

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import no.talvevex.obosapp.models.ImageDataDto

data class CompanyDto(
    val name: String,
    val logo: ImageDataDto,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CompanyDto> {
        override fun createFromParcel(parcel: Parcel) = CompanyDto(
            parcel.readString()!!,
            parcelableCreator<ImageDataDto>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<CompanyDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        logo.writeToParcel(parcel, flags)
    }
}
