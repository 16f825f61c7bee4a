package app.benefit.ui

import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsKeys.AnalyticsEvent
import app.analytics.AnalyticsKeys.AnalyticsParam
import app.analytics.AnalyticsLogger
import app.analytics.LoggerEvent
import app.analytics.BenefitAnalytics.openEvent
import app.analytics.BenefitAnalytics.trackEvent
import app.benefits.BenefitsViewModel
import no.talvevex.obosapp.api.benefit.dto.EventDto
import no.talvevex.obosapp.models.benefit.IdAndNameDto

/**
 * The event screen's handlers, the same as the campaign ones with the event attached instead.
 */
internal class EventCopyDiscountCodeLambda(
    private val amplitude: AmplitudeTracker,
    private val event: EventDto,
    private val logger: AnalyticsLogger,
) : Function1<Map<AnalyticsParam, String>, Unit> {
    override fun invoke(p1: Map<AnalyticsParam, String>) {
        amplitude.trackEvent(AnalyticsEvent.DiscountCodeCopy, event, p1)
        logger.openEvent(LoggerEvent.COPY_DISCOUNT_CODE, event)
    }
}

internal class EventOpenCtaLambda(
    private val amplitude: AmplitudeTracker,
    private val event: EventDto,
    private val logger: AnalyticsLogger,
) : Function1<Map<AnalyticsParam, String>, Unit> {
    override fun invoke(p1: Map<AnalyticsParam, String>) {
        amplitude.trackEvent(AnalyticsEvent.ExternalCtaClick, event, p1)
        logger.openEvent(LoggerEvent.OPEN_CTA, event)
    }
}

internal class EventAnalyticsEventLambda(private val amplitude: AmplitudeTracker, private val event: EventDto) :
    Function2<AnalyticsEvent, Map<AnalyticsParam, String>, Unit> {
    override fun invoke(p1: AnalyticsEvent, p2: Map<AnalyticsParam, String>) {
        amplitude.trackEvent(p1, event, p2)
    }
}

internal class EventRelatedBenefitClickLambda(
    private val amplitude: AmplitudeTracker,
    private val event: EventDto,
    private val logger: AnalyticsLogger,
    private val onNavigateToBenefit: (String) -> Unit,
) : Function2<String, String, Unit> {
    override fun invoke(id: String, slug: String) {
        amplitude.trackEvent(AnalyticsEvent.RelatedBenefitClick, event, mapOf(AnalyticsParam.Destination to slug))
        logger.openEvent(LoggerEvent.OPEN_RELATED_BENEFIT, event, "benefit_related" to slug)
        onNavigateToBenefit(id)
    }
}

internal class EventCategoryClickLambda(
    private val amplitude: AmplitudeTracker,
    private val event: EventDto,
    private val logger: AnalyticsLogger,
    private val viewModel: BenefitsViewModel,
    private val onClick: () -> Unit,
) : Function1<IdAndNameDto, Unit> {
    override fun invoke(it: IdAndNameDto) {
        amplitude.trackEvent(AnalyticsEvent.CategoryClick, event, mapOf(AnalyticsParam.Destination to it.name))
        logger.openEvent(LoggerEvent.OPEN_RELATED_CATEGORY, event, "benefit_category" to it.name)
        // The category is stored before onClick, so onClick runs after the view model holds it.
        viewModel.updateCategory(it)
        onClick()
    }
}
