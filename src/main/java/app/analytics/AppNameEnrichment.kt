/*
 * Stamps an app_name property onto each Amplitude event passed through this enrichment plugin.
 */
package app.analytics

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import no.talvevex.obosapp.enums.AppCountryCode

/**
 * Amplitude enrichment plugin that adds the app name to every event
 */
object AppNameEnrichment : Plugin {
    override val type: Plugin.Type = Plugin.Type.Enrichment

    override lateinit var amplitude: Amplitude

    override fun execute(event: BaseEvent): BaseEvent {
        // An event without properties gets a new empty map, assigned back so the app_name write
        // reaches the event.
        val properties = event.eventProperties ?: mutableMapOf()
        event.eventProperties = properties
        properties["app_name"] =
            if (AppCountryCode.NORWAY == AppCountryCode.SWEDEN) "obos-app-se" else "obos-app-no"
        return event
    }
}
