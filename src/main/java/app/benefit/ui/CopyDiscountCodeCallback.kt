package app.benefit.ui

import app.analytics.Analytics
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics
import app.analytics.LoggerEvent
import no.talvevex.obosapp.api.benefit.dto.PartnerDto

/**
 * Callback run when a discount code is copied.
 *
 * Tracks the copy in Amplitude with the given parameters and logs it with the logger.
 */
class CopyDiscountCodeCallback(
    private val amplitude: AmplitudeTracker,
    private val partner: PartnerDto,
    private val logger: AnalyticsLogger
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // p1 must be a non-null Map or the cast throws before anything is tracked. Key and value
        // types are not checked.
        BenefitAnalytics.trackPartner(
            amplitude,
            Analytics.AnalyticsEvent.DiscountCodeCopy,
            partner,
            p1 as Map<Analytics.AnalyticsParam, Any>
        )
        // Logging runs only after tracking returns.
        BenefitAnalytics.openPartner(
            logger,
            LoggerEvent.COPY_DISCOUNT_CODE,
            partner
        )
    }
}
