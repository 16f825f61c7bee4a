/*
 * Lets Moshi map threetenbp ZonedDateTime fields to and from JSON strings. The ISO form that is
 * written includes the offset and, when the zone is a region, the zone id in brackets.
 */
package no.talvevex.obosapp.utils

import app.deeplink.AppUtils
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

class ZonedDateTimeJsonAdapter {
    /**
     * Reading goes through AppUtils.parseDateTime, while writing formats with
     * DateTimeFormatter.ISO_ZONED_DATE_TIME.
     */
    @FromJson
    fun fromJson(dateTimeString: String): ZonedDateTime {
        return AppUtils.parseDateTime(dateTimeString)
    }

    @ToJson
    fun toJson(dateTime: ZonedDateTime): String {
        val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
        checkNotNull(formatter) { "formatter" }
        return formatter.format(dateTime)
    }
}
