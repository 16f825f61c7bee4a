/*
 * Application class that sets up time-zone data and the process-wide analytics client in onCreate.
 * The injected securePrefsWrapper is read only after super.onCreate(); if it is still unset at
 * that point the lateinit access throws. The client is then stored in the companion for global
 * access and gets the app-name enrichment plugin.
 */
package no.talvevex.obosapp.di

import app.analytics.AppNameEnrichment
import app.data.PreferenceStore
import app.di.InjectableApplication
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.DefaultTrackingOptions
import com.jakewharton.threetenabp.AndroidThreeTen
import javax.inject.Inject
import no.talvevex.obosapp.R

class ObosMedlemApplication : InjectableApplication() {
    companion object {
        /**
         * Assigned once in onCreate; reading it earlier throws because it is lateinit.
         */
        lateinit var amplitude: Amplitude
    }

    @Inject
    lateinit var securePrefsWrapper: PreferenceStore

    override fun onCreate() {
        super.onCreate()
        // One-time installation of the time zone rules initializer; a second install throws.
        AndroidThreeTen.init(this)
        // Tracking is opted out unless the stored analytics_enabled flag is true.
        val disableAmplitudeTracking = !securePrefsWrapper.getBoolean("analytics_enabled")
        val amplitudeSDKOptions = DefaultTrackingOptions(true, true, false, false)
        // The client registers its own shutdown hook that flushes pending events.
        val client = Amplitude(
            Configuration(
                apiKey = getString(R.string.amplitude_api_key),
                context = applicationContext,
                optOut = disableAmplitudeTracking,
                defaultTracking = amplitudeSDKOptions,
            )
        )
        amplitude = client
        amplitude.add(AppNameEnrichment)
    }
}
