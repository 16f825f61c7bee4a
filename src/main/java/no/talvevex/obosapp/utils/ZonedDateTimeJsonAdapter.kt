package no.talvevex.obosapp.utils

import app.deeplink.AppUtils
import time.ZonedTimestamp
import timeformat.DateFormatter
import json.ToJsonMethod
import json.FromJsonMethod
import shared.Helpers

class ZonedDateTimeJsonAdapter {
    /**
     * Reading goes through AppUtils.parseDateTime, while writing formats with
     * DateFormatter.ZONED_DATE_TIME.
     */
    @FromJsonMethod
    fun fromJson(dateTimeString: String): ZonedTimestamp {
        return AppUtils.parseDateTime(dateTimeString)
    }

    @ToJsonMethod
    fun toJson(dateTime: ZonedTimestamp): String {
        val formatter = DateFormatter.ZONED_DATE_TIME
        Helpers.ensureNotNull(formatter, "formatter")
        return formatter.format(dateTime)
    }
}
