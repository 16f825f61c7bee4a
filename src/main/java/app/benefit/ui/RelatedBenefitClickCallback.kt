package app.benefit.ui

import app.analytics.Analytics
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics
import app.analytics.LoggerEvent
import no.talvevex.obosapp.api.benefit.dto.PartnerDto

/**
 * Click callback for related benefits.
 *
 * Tracks and logs the click, then navigates to the benefit with the given id.
 */
class RelatedBenefitClickCallback(
    private val amplitude: AmplitudeTracker,
    private val partner: PartnerDto,
    private val logger: AnalyticsLogger,
    private val onNavigateToBenefit: (String) -> Unit
) : (Any?, Any?) -> Unit {
    /**
     * Navigation runs last, only after tracking and logging both return; if either throws, no
     * navigation happens.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Both arguments must be non-null Strings: p1 is the id to navigate to, p2 the slug for
        // analytics.
        val id = p1 as String
        val slug = p2 as String
        // Track the click in Amplitude with the destination slug
        BenefitAnalytics.trackPartner(
            amplitude,
            Analytics.AnalyticsEvent.RelatedBenefitClick,
            partner,
            mapOf(Analytics.AnalyticsParam.Destination to slug)
        )
        // Log the opened related benefit with its slug
        BenefitAnalytics.openPartner(
            logger,
            LoggerEvent.OPEN_RELATED_BENEFIT,
            partner,
            Pair("benefit_related", slug)
        )
        // Navigate to related benefit
        onNavigateToBenefit(id)
    }
}
