/*
 * Handles an external CTA click for one campaign by reporting it to both sinks. An
 * ExternalCtaClick event with the caller's parameter map goes to the tracker, then OPEN_CTA with
 * the campaign goes through the logger's onOpenCampaign. The parameter map is passed on unchanged,
 * and only the event types and the campaign are fixed here.
 */
package app.benefit.ui

import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsKeys.AnalyticsEvent
import app.analytics.AnalyticsKeys.AnalyticsParam
import app.analytics.AnalyticsLogger
import app.analytics.LoggerEvent
import app.analytics.BenefitAnalytics.logCampaignEvent
import app.analytics.BenefitAnalytics.onOpenCampaign
import no.talvevex.obosapp.api.benefit.dto.CampaignDto

internal class OpenCtaClickLambda(
    private val amplitude: AmplitudeTracker,
    private val campaign: CampaignDto,
    private val logger: AnalyticsLogger,
) : Function1<Map<AnalyticsParam, String>, Unit> {
    override fun invoke(p1: Map<AnalyticsParam, String>) {
        amplitude.logCampaignEvent(
            event = AnalyticsEvent.ExternalCtaClick,
            campaign = campaign,
            params = p1
        )
        logger.onOpenCampaign(
            LoggerEvent.OPEN_CTA,
            campaign
        )
    }
}
