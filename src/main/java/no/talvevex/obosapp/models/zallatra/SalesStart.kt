/*
 * Derives times from the nullable date strings of a sales start and its optional SalesMeeting.
 * Each getter parses through AppUtils.parseDateTime on every access and compares with the current
 * clock, so results change as time passes. Future-only getters feed firstUpcomingEventDate, and
 * pastSortableDate keeps only past dates. Any parsing exception becomes null or false.
 * readableSalesStartDate turns the start date into a season label followed by its year.
 */
package no.talvevex.obosapp.models.zallatra

import org.threeten.bp.Month
import org.threeten.bp.ZonedDateTime
import app.deeplink.AppUtils

data class SalesStart(
    val initialSalesStartDate: String?,
    val presaleDeadlineDate: String?,
    val presaleStartDate: String?,
    val salesMeeting: SalesMeeting?,
    val state: String?,
    val type: String?,
) {
    @Suppress("SwallowedException")
    val sortablePresaleDeadlineDate: ZonedDateTime?
        get() {
            // This is null unless the deadline parses to a moment strictly after now.
            return try {
                val parsedDate = presaleDeadlineDate?.let { AppUtils.parseDateTime(it) }
                if (parsedDate?.isAfter(ZonedDateTime.now()) == true) {
                    parsedDate
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

    val firstUpcomingEventDate: ZonedDateTime?
        get() {
            val presaleDeadlineDate = sortablePresaleDeadlineDate
            val presaleMeetingDate = salesMeeting?.upcomingSalesMeetingDate
            // Picks the earlier of the two future dates. When they are equal, isBefore is false,
            // so the meeting date is returned.
            return if (presaleDeadlineDate != null && presaleMeetingDate != null) {
                if (presaleDeadlineDate.isBefore(presaleMeetingDate)) {
                    presaleDeadlineDate
                } else {
                    presaleMeetingDate
                }
            } else {
                // With at most one present, that one is used, or null if neither is.
                presaleDeadlineDate ?: presaleMeetingDate
            }
        }

    @Suppress("SwallowedException")
    val pastSortableDate: ZonedDateTime?
        get() {
            return try {
                // Falls back to the initial start only when the deadline string is null. A
                // deadline string that fails to parse gives null without trying the start date.
                val parsedDate = (presaleDeadlineDate ?: initialSalesStartDate)?.let { AppUtils.parseDateTime(it) }
                if (parsedDate?.isBefore(ZonedDateTime.now()) == true) {
                    parsedDate
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

    @Suppress("SwallowedException")
    val futureInitialSalesStartDate: ZonedDateTime?
        get() {
            // This uses the same future-only rule as the deadline, applied to the initial sales
            // start.
            return try {
                val parsedDate = initialSalesStartDate?.let { AppUtils.parseDateTime(it) }
                if (parsedDate?.isAfter(ZonedDateTime.now()) == true) {
                    parsedDate
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

    @Suppress("SwallowedException")
    val readableSalesStartDate: String?
        get() {
            return try {
                val parsedDate = initialSalesStartDate?.let { AppUtils.parseDateTime(it) }
                // Months are grouped in threes, so a May date in year Y gives "Vår Y" and an
                // October date gives "Høst Y".
                val season = when (parsedDate?.let { Month.of(it.monthValue) }) {
                    Month.JANUARY, Month.FEBRUARY, Month.MARCH -> "Vinter"
                    Month.APRIL, Month.MAY, Month.JUNE -> "Vår"
                    Month.JULY, Month.AUGUST, Month.SEPTEMBER -> "Sommer"
                    Month.OCTOBER, Month.NOVEMBER, Month.DECEMBER -> "Høst"
                    else -> null
                }
                // A missing start date leaves the year null, so no label is built.
                if (parsedDate?.year == null) {
                    null
                } else {
                    "$season ${parsedDate.year}"
                }
            } catch (_: Exception) {
                null
            }
        }

    @Suppress("SwallowedException")
    fun isSalesStartDateInFuture(): Boolean {
        // This is true only for a parsed start strictly after now. A null input or a parsing
        // exception gives false.
        return try {
            val parsedDate = initialSalesStartDate?.let { AppUtils.parseDateTime(it) }
            parsedDate?.isAfter(ZonedDateTime.now()) == true
        } catch (e: Exception) {
            false
        }
    }
}
