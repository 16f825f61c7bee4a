/*
 * Callbacks a screen host implements to receive analytics events, the closing of the sorting sheet
 * and permission denial.
 */
package app.housing.ui

import app.analytics.AnalyticsEvent
import java.util.HashMap

interface ScreenEventListener {

    fun trackEvent(
        eventName: AnalyticsEvent,
        params: HashMap<String, Any>?
    )

    fun onSortingClosed()

    fun onPermissionDenied()
}
