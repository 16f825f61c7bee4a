/*
 * Carries the result of a contest answer across an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: correct as a 0/1 int, the title, a
 * block count, then each PortableText block.
 */
package no.talvevex.obosapp.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class UserParticipationContestDto(
    val correct: Boolean,
    val answerTitle: String,
    val answerDescription: List<PortableText>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserParticipationContestDto> {
        override fun createFromParcel(parcel: Parcel): UserParticipationContestDto {
            // Any nonzero int reads as true, though writeToParcel only emits 1 or 0.
            val correct = parcel.readInt() != 0
            val answerTitle = parcel.readString()!!
            val answerDescriptionSize = parcel.readInt()
            val answerDescription = ArrayList<PortableText>(answerDescriptionSize)
            // Blocks are written with no type tag, so each one is rebuilt with PortableText's own
            // creator, once per counted entry.
            repeat(answerDescriptionSize) {
                answerDescription.add(parcelableCreator<PortableText>().createFromParcel(parcel))
            }

            return UserParticipationContestDto(correct, answerTitle, answerDescription)
        }

        override fun newArray(size: Int): Array<UserParticipationContestDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (correct) 1 else 0)
        parcel.writeString(answerTitle)
        parcel.writeInt(answerDescription.size)
        answerDescription.forEach { it.writeToParcel(parcel, flags) }
    }
}
