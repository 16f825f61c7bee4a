/*
 * Adapts an OnAnalyticsEventCallback to the ContentModuleEvent type given to content list blocks,
 * passing each call through unchanged.
 */
package app.module.content

import app.analytics.Analytics.AnalyticsEvent
import app.analytics.Analytics.AnalyticsParam

/**
 * Forwards module analytics events `(event, params)` to [delegate].
 */
internal class ModuleEventForwarder(
    private val delegate: OnAnalyticsEventCallback,
) : ContentModuleEvent {
    override operator fun invoke(event: AnalyticsEvent, params: Map<AnalyticsParam, String>) {
        delegate(event, params)
    }
}
