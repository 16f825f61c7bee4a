/*
 * Handles a click on a related benefit from a campaign page. It logs RelatedBenefitClick with the
 * slug as destination, then logs OPEN_RELATED_BENEFIT with the slug under benefit_related, and
 * navigates using the id only after both logs. The id and slug play different roles, so swapping
 * the arguments would send the id to analytics and the slug to navigation.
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

internal class RelatedBenefitClickLambda (
    private val amplitude: AmplitudeTracker,
    private val campaign: CampaignDto,
    private val logger: AnalyticsLogger,
    private val onNavigateToBenefit: (String) -> Unit
) : Function2<String, String, Unit> {
    override fun invoke(id: String, slug: String) {
        amplitude.logCampaignEvent(
            event = AnalyticsEvent.RelatedBenefitClick,
            campaign = campaign,
            params = mapOf(
                AnalyticsParam.Destination to slug
            )
        )
        logger.onOpenCampaign(
            LoggerEvent.OPEN_RELATED_BENEFIT,
            campaign,
            "benefit_related" to slug
        )
        onNavigateToBenefit(id)
    }
}
