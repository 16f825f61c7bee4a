package app.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import java.util.Locale

/**
 * Firebase Analytics, Performance and Crashlytics implementation
 *
 * Logs events, exceptions and user properties
 */
class AnalyticsLogger(val context: Context) {
    /**
     * Each Firebase instance is created on first use rather than when the logger is constructed.
     */
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }
    private val performance: FirebasePerformance by lazy  { FirebasePerformance.getInstance() }
    private val crashlytics: FirebaseCrashlytics by lazy  { FirebaseCrashlytics.getInstance() }

    /**
     * Log an event to Firebase Analytics
     * @param event The event to log
     * @param properties The custom properties dictionary
     */
    fun logEvent(event: AnalyticsEvent, properties: Map<String, Any?>?) {
        // Properties are copied into a new map, so the caller's map is left unchanged. A null map
        // gives an empty bundle.
        val data = hashMapOf<String, Any?>()
        properties?.let { data.putAll(it) }

        // Lowercased with the root locale. For example, an eventName of
        // "OPEN_PROMOTED" is sent as "open_promoted".
        val eventName = event.eventName.lowercase(Locale.ROOT)
        // Booleans keep their type, while every other value is sent as its toString(), so numbers
        // arrive as strings.
        val bundle = Bundle()

        // Add properties to the bundle
        data.forEach { (key, value) ->
            when (value) {
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value?.toString())
            }
        }

        // Log the event
        analytics.logEvent(eventName, bundle)
    }

    fun logEvent2(event: AnalyticsEvent, properties: Map<String, Any?>?) = logEvent(event, properties)

    fun trackEvent(event: AnalyticsEvent, properties: Map<String, Any?>?) = logEvent(event, properties)

    fun track(event: AnalyticsEvent, properties: Map<String, Any?>?) = logEvent(event, properties)

    fun log(event: AnalyticsEvent, properties: Map<String, Any?>?) = logEvent(event, properties)

    fun logListSearchEvent(event: AnalyticsEvent, properties: Map<String, Any?>?) = logEvent(event, properties)

    /**
     * Log a message to the Crashlytics log
     */
    fun logMessage(message: String) = crashlytics.log(message)

    /**
     * Log an exception with a message
     * @param message The message to log
     * @param e The exception to log
     */
    fun logException(message: String?, e: Exception) {
        // Falls back to the exception text when no message is given.
        Log.d(
            "Logger",
            message ?: e.toString()
        )

        // The exception is recorded whether or not a message was given.
        crashlytics.recordException(e)
    }

    /**
     * Set the app country as a Firebase Analytics user property
     * @param appCountry The app country to set
     */

     fun setAppCountry(appCountry: String) {
         Log.d(
            "Logger",
             "User property app_country set to: $appCountry"
        )
        analytics.setUserProperty("app_country", appCountry)
    }

    /**
     * Enable or disable Firebase Analytics, Performance and Crashlytics collection
     * @param isCollectionEnabled True or False
     */
    fun setEnabled(isCollectionEnabled: Boolean) = setCollectionEnabled(isCollectionEnabled)

    fun setCollectionEnabled(isCollectionEnabled: Boolean) {
        Log.d(
            "Logger",
            "FirebaseAnalytics collection got new status: ${if (isCollectionEnabled) "Enabled" else "Disabled"}"
        )

        // One flag switches all three services together. This also creates any of them not yet
        // used.
        analytics.setAnalyticsCollectionEnabled(isCollectionEnabled)
        performance.setPerformanceCollectionEnabled(isCollectionEnabled)
        crashlytics.isCrashlyticsCollectionEnabled = isCollectionEnabled
    }
}
