/*
 * Forwards an untyped two-argument call to partner analytics tracking by casting the first
 * argument to an event and the second to a parameter map.
 */
package app.benefit.ui

import app.analytics.Analytics
import app.analytics.AmplitudeTracker
import app.analytics.BenefitAnalytics
import no.talvevex.obosapp.api.benefit.dto.PartnerDto

/**
 * Tracks an analytics event with its parameters for the partner in Amplitude.
 */
class AnalyticsEventCallback(
    private val amplitude: AmplitudeTracker,
    private val partner: PartnerDto
) : (Any?, Any?) -> Unit {
    /**
     * The map cast is unchecked, so wrong key or value types are not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        BenefitAnalytics.trackPartner(
            amplitude,
            p1 as Analytics.AnalyticsEvent,
            partner,
            p2 as Map<Analytics.AnalyticsParam, Any>
        )
    }
}
