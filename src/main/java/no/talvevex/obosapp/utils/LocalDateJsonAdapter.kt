package no.talvevex.obosapp.utils

import time.CalendarDate
import timeformat.DateFormatter
import json.ToJsonMethod
import json.FromJsonMethod
import shared.Helpers

/**
 * Reading and writing share DateFormatter.LOCAL_DATE, so both directions use one date format.
 */
class LocalDateJsonAdapter {
    @FromJsonMethod
    fun fromJson(dateString: String): CalendarDate {
        val formatter = DateFormatter.LOCAL_DATE
        Helpers.ensureNotNull(formatter, "formatter")
        return formatter.parse(dateString, CalendarDate.QUERY)
    }

    @ToJsonMethod
    fun toJson(date: CalendarDate): String {
        val formatter = DateFormatter.LOCAL_DATE
        Helpers.ensureNotNull(formatter, "formatter")
        return formatter.format(date)
    }
}
