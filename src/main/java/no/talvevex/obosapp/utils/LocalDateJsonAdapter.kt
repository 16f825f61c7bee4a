/*
 * Lets Moshi read and write threetenbp LocalDate values as ISO local date strings in
 * year-month-day form, with no time or zone. A string in any other shape makes parse throw a
 * DateTimeParseException, which propagates out of the read.
 */
package no.talvevex.obosapp.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

/**
 * Reading and writing share DateTimeFormatter.ISO_LOCAL_DATE, so both directions use one date format.
 */
class LocalDateJsonAdapter {
    @FromJson
    fun fromJson(dateString: String): LocalDate {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        checkNotNull(formatter) { "formatter" }
        return formatter.parse(dateString, LocalDate.FROM)
    }

    @ToJson
    fun toJson(date: LocalDate): String {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        checkNotNull(formatter) { "formatter" }
        return formatter.format(date)
    }
}
