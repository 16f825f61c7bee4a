/*
 * Parcelable sales meeting with all-nullable fields, whose date string yields a time only while it
 * still lies in the future.
 */
package no.talvevex.obosapp.models.zallatra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime
import app.deeplink.AppUtils

@Parcelize
data class SalesMeeting(
    val city: String?,
    val date: String?,
    val doorsOpenAt: String?,
    val geoLocation: GeoLocation?,
    val location: String?,
    val shortDescription: String?,
    val streetAddress: String?,
    val zipCode: String?,
) : Parcelable {
    @Suppress("SwallowedException")
    val upcomingSalesMeetingDate: ZonedDateTime?
        get() {
            // This is parsed again on every access and compared with the current clock. A missing
            // date, a date not after now, or any exception from AppUtils.parseDateTime all give
            // null.
            return try {
                val parsedDate = date?.let { AppUtils.parseDateTime(it) }
                if (parsedDate?.isAfter(ZonedDateTime.now()) == true) {
                    parsedDate
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
}
