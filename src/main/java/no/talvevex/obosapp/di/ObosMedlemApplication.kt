package no.talvevex.obosapp.di

import app.analytics.AppNameEnrichment
import app.data.PreferenceStore
import app.di.InjectableApplication
import H3.c_2
import H3.e_2
import H3.f_2
import N6.a_2
import N6.b_2
import vb.g_2
import java.util.UUID
import javax.inject.Inject

class ObosMedlemApplication : InjectableApplication() {
    companion object {
        lateinit var amplitude: H3.a_2
    }

    @Inject
    lateinit var securePrefsWrapper: PreferenceStore

    override fun onCreate() {
        super.onCreate()
        // One-time installation of the time zone rules initializer
        if (!a_2.a.getAndSet(true)) {
            val zoneRulesInitializer = b_2(this)
            // Throws if g_2.a is already set, before any install is attempted.
            if (g_2.a.get()) {
                throw IllegalStateException("Already initialized")
            }
            val initializerRef = g_2.b
            // Installs only into an empty slot; if another value is already there, it throws
            // instead of replacing it.
            while (!initializerRef.compareAndSet(null, zoneRulesInitializer)) {
                if (initializerRef.get() != null) {
                    throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
                }
            }
        }
        // Tracking is disabled when the "analytics_enabled" preference is false.
        val disableAmplitudeTracking = !securePrefsWrapper.getBoolean("analytics_enabled")
        val amplitudeSDKOptions = f_2(true, true, false, false)
        val options = e_2(applicationContext, disableAmplitudeTracking, amplitudeSDKOptions)
        val client = H3.a_2(options)
        Runtime.getRuntime().addShutdownHook(c_2(client))
        // Reading amplitude before this assignment throws UninitializedPropertyAccessException.
        amplitude = client
        amplitude.a(AppNameEnrichment)
        amplitude.j(UUID.randomUUID().toString())
    }
}
