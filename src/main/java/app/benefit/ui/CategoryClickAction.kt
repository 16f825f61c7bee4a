/*
 * Handles a tap on one of a partner's categories as a function of the tapped category. It logs the
 * tap to two analytics sinks, switches the benefits view model to that category, then calls the
 * completion callback.
 */
package app.benefit.ui

import app.analytics.Analytics
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics.openPartner
import app.analytics.BenefitAnalytics.trackPartner
import app.benefits.BenefitsViewModel
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.models.benefit.IdAndNameDto

class CategoryClickAction(
    private val amplitude: AmplitudeTracker,
    private val partner: PartnerDto,
    private val logger: AnalyticsLogger,
    private val viewModel: BenefitsViewModel,
    private val onDone: () -> Unit
) : (IdAndNameDto) -> Unit {
    override fun invoke(category: IdAndNameDto) {
        amplitude.trackPartner(
            Analytics.AnalyticsEvent.CategoryClick,
            partner,
            mapOf(Analytics.AnalyticsParam.Destination to category.name)
        )
        logger.openPartner(
            AnalyticsEvent.OPEN_RELATED_CATEGORY,
            partner,
            "benefit_category" to category.name
        )
        // Both events are logged before the category change, and onDone runs last, after the view
        // model holds the new category.
        viewModel.updateCategory(category)
        onDone()
    }
}
