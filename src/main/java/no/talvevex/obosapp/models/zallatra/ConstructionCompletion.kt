/*
 * Turns raw completion fields into a display category and a numeric sort key. The category applies
 * only when status is exactly "Clarified". It then tries move-in ready, month name, season string
 * resource and bare year, in that order, and returns the first that fits. The sort key uses the
 * month, or a fixed number per season when the month is missing.
 */
package no.talvevex.obosapp.models.zallatra

import android.os.Parcelable

import androidx.annotation.StringRes

import java.text.DateFormatSymbols
import java.util.Locale

import kotlinx.parcelize.Parcelize

import no.talvevex.obosapp.R

import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.Year

@Parcelize
data class ConstructionCompletion(
    val month: Int?,
    val season: String?,
    val status: String?,
    val year: String?,
) : Parcelable {
    val constructionCompletionType: ConstructionCompletionType?
        get() {
            // Case-sensitive, so "clarified" or a null status gives a null category.
            val isClarified = status.equals("Clarified", ignoreCase = false)
            if (!isClarified) return null

            val today = LocalDate.now()
            // Completion is taken as the last day of the given (or current) month
            val completionDate = year?.let {
                val completionMonth = month ?: today.monthValue
                // Month length accounts for leap years, so February ends on the 28th or 29th. Example: year
                // "2025", month 3 gives 2025-03-31. Year must parse as Int.
                LocalDate.of(it.toInt(), completionMonth, Month.of(completionMonth).length(Year.isLeap(it.toLong())))
            }
            // Without a year there is no date, so this is false. A date equal to today also counts
            // as not ready.
            val isMoveInReady = completionDate?.isBefore(LocalDate.now()) ?: false
            if (isMoveInReady)
                return ConstructionCompletionType.MoveInReady

            // A month takes priority over a season. Example: month 5 in an English default locale
            // gives Month("May", year).
            readableMonth()?.let {
                return ConstructionCompletionType.Month(it, year)
            }
            getSeasonRes()?.let {
                return ConstructionCompletionType.Season(it, year)
            }

            // Null when the year is missing as well.
            return year?.let { ConstructionCompletionType.Year(it) }
        }

    val sortable: Int
        get() {
            if (this.month != null) return this.month
            else {
                // Example: with no month, season "summer" gives 9. A null season or an unlisted
                // one, including AUTUMN, gives 12.
                val value = when (this.season?.uppercase(Locale.getDefault())) {
                    "SPRING" -> 6
                    "SUMMER" -> 9
                    "WINTER" -> 3
                    else -> 12
                }
                return value
            }
        }

    @StringRes
    private fun getSeasonRes(): Int? =
        when (season?.uppercase(Locale.getDefault())) {
            "SPRING" -> R.string.new_construction_completion_season_spring
            "SUMMER" -> R.string.new_construction_completion_season_summer
            "WINTER" -> R.string.new_construction_completion_season_winter
            "AUTUMN" -> R.string.new_construction_completion_season_autumn
            else -> null
        }

    private fun readableMonth(): String? = month?.let {
        // Month names come from the default locale. A month of 0 or a negative month falls outside
        // the array and gives null.
        DateFormatSymbols().months.getOrNull(month - 1)?.capitalize()
    }
}
