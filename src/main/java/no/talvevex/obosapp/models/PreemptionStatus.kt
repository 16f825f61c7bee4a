/*
 * Holds one preemption case's state and passes it between Android components as a Parcel.
 * writeToParcel writes the fields in constructor order, and the private Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Booleans travel as 0/1 ints, the
 * status as its enum name, and date-time values as Serializable.
 */
package no.talvevex.obosapp.models

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

data class PreemptionStatus(val caseNumber: Long,
                            val crmCaseNumber: String?,
                            val active: Boolean,
                            val status: PreemptionStatusType,
                            val deadline: ZonedDateTime,
                            val timeOfReport: ZonedDateTime? = null,
                            val timeOfWithdrawal: ZonedDateTime? = null,
                            val seniority: LocalDate? = null,
                            val seniorityInternal: Boolean = false,
                            val firstRefusalNotificationId: String?) : Parcelable {

    /**
     * Compares against the device clock on each call, so the same object can flip from false to
     * true over time.
     */
    fun isAfterDeadline(): Boolean = ZonedDateTime.now().isAfter(deadline)

    /**
     * Reads must mirror writeToParcel exactly; changing one side alone shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt() != 0,
            PreemptionStatusType.valueOf(parcel.readString()!!),
            parcel.readSerializable() as ZonedDateTime,
            parcel.readSerializable() as ZonedDateTime?,
            parcel.readSerializable() as ZonedDateTime?,
            parcel.readSerializable() as LocalDate?,
            parcel.readInt() != 0,
            parcel.readString())


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(caseNumber)
        dest.writeString(crmCaseNumber)
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(status.name)
        dest.writeSerializable(deadline)
        dest.writeSerializable(timeOfReport)
        dest.writeSerializable(timeOfWithdrawal)
        dest.writeSerializable(seniority)
        dest.writeInt(if (seniorityInternal) 1 else 0)
        dest.writeString(firstRefusalNotificationId)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PreemptionStatus> {
        override fun createFromParcel(parcel: Parcel): PreemptionStatus {
            return PreemptionStatus(parcel)
        }

        override fun newArray(size: Int): Array<PreemptionStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Makes CREATOR a static field, which Android looks up by name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PreemptionStatus> = Creator()
    }
}
