package no.talvevex.obosapp.models

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

/**
 * Represents a duration DTO with optional start and end times.
 *
 * @property startTime The start time of the duration. Can be null.
 * @property endTime The end time of the duration. Can be null.
 */
data class DurationDto(
    val startTime: String?,
    val endTime: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks if the end time is before the current time.
     *
     * @return `true` if the end time is before the current time, `false` otherwise.
     * If endTime is null, always returns `false`.
     */
    fun isEndTimeBeforeNow(): Boolean {
        // An end time exactly equal to now returns false; parse runs only when endTime is
        // non-null.
        return endTime != null && ZonedDateTime.parse(endTime).isBefore(ZonedDateTime.now())
    }

    /**
     * Checks if the start time is after the current time.
     *
     * @return `true` if the start time is after the current time, `false` otherwise.
     * If startTime is null, always returns `false`.
     */
    fun isStartTimeAfterNow(): Boolean {
        return startTime != null && ZonedDateTime.parse(startTime).isAfter(ZonedDateTime.now())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel: startTime, then endTime.
        dest.writeString(startTime)
        dest.writeString(endTime)
    }

    companion object CREATOR : Parcelable.Creator<DurationDto> {
        override fun createFromParcel(parcel: Parcel): DurationDto {
            // Arguments evaluate left to right, so the first read yields startTime; a null written
            // string reads back as null.
            return DurationDto(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DurationDto?> {
            return arrayOfNulls(size)
        }
    }
}
