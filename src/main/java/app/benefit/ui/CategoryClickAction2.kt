/*
 * Handles a tap on a campaign category by reporting it twice. Amplitude gets a CategoryClick with
 * the category name as destination, and logger gets OPEN_RELATED_CATEGORY. The category is then
 * stored in the view model, and onClick is called last.
 */
package app.benefit.ui

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.BenefitAnalytics

class CategoryClickAction2(
    val amplitude: app.analytics.AmplitudeTracker,
    val campaign: no.talvevex.obosapp.api.benefit.dto.CampaignDto,
    val logger: app.analytics.AnalyticsLogger,
    val viewModel: app.benefits.BenefitsViewModel,
    val onClick: () -> Unit,
) : Function1<no.talvevex.obosapp.models.benefit.IdAndNameDto, Unit> {
    override fun invoke(it: no.talvevex.obosapp.models.benefit.IdAndNameDto) {
        BenefitAnalytics.openFeedCampaign(
            amplitude,
            Analytics.Event.CategoryClick,
            campaign,
            mapOf(Analytics.Param.Destination to it.name),
        )
        val event = AnalyticsEvent.OPEN_RELATED_CATEGORY
        BenefitAnalytics.openCampaign(logger, event, campaign, "benefit_category" to it.name)
        // The category is set before onClick, so whatever onClick shows can already read it from
        // viewModel.
        viewModel.updateCategory(it)
        onClick()
    }
}
