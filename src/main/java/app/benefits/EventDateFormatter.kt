/*
 * Builds display text for an event's start and end. Both times are shown in the device's time
 * zone, and the start gets a full date while the end gets only hours and minutes.
 */
package app.benefits

import app.deeplink.AppUtils
import app.deeplink.AppUtils.parseDateTime
import java.util.Locale
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.models.zallatra.ZallaTraEventDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class EventDateFormatter(private val branch: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // Branch 0 takes an exception and returns Unit; any other branch formats a
        // ZallaTraEventDate.
        when (branch) {
            0 -> {
                // Errors are ignored
                it as Exception
                return Unit
            }
            else -> {
                val date = it as ZallaTraEventDate
                val from = date.from
                val fromText = if (from != null) {
                    // The when checks a constant, so the Norwegian pattern and locale are always
                    // used; the Swedish pattern differs only in dropping the dot after the day.
                    when (AppCountryCode.NORWAY) {
                        AppCountryCode.NORWAY -> DateTimeFormatter.ofPattern("d. MMM y 'kl.' H:mm", Locale("no"))
                            .withZone(ZoneId.systemDefault()).format(parseDateTime(from))
                        AppCountryCode.SWEDEN -> DateTimeFormatter.ofPattern("d MMM y 'kl.' H:mm", Locale("sv"))
                            .withZone(ZoneId.systemDefault()).format(parseDateTime(from))
                    }
                } else {
                    null
                }
                val to = date.to
                var toText: String? = null
                if (to != null) {
                    val end = parseDateTime(to)
                    // Unlike the start, the end takes its locale from the app's language code.
                    toText = DateTimeFormatter.ofPattern("H:mm", Locale(AppUtils.getLanguageCode()))
                        .withZone(ZoneId.systemDefault()).format(end)
                }
                // Missing parts are dropped: with both, the text is start, an en dash, then end;
                // with only one, just that part; with neither, an empty string.
                return listOfNotNull(fromText, toText).joinToString("\u2013")
            }
        }
    }
}
