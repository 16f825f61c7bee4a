/*
 * Wraps a logging lambda in a class that implements the same function type. Invoking it passes the
 * event and params unchanged to that lambda.
 */
package app.module.content

import app.analytics.Analytics.AnalyticsEvent
import app.analytics.Analytics.AnalyticsParam

// Adapter to bridge function types
class LogEventAdapter(
    private val logFunction: (AnalyticsEvent, Map<AnalyticsParam, String>) -> Unit
) : (AnalyticsEvent, Map<AnalyticsParam, String>) -> Unit {
    override fun invoke(event: AnalyticsEvent, params: Map<AnalyticsParam, String>) {
        logFunction(event, params)
    }
}
