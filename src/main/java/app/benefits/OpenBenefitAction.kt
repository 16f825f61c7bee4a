package app.benefits

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.openBenefitListItem
import navigation.benefitDirections
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

class OpenBenefitAction(
    private val navigator: AnalyticsLogger,
    private val benefit: BenefitListItemDto,
    private val dispatcher: C2.m_2
) : () -> Unit {
    /**
     * Logs the open event before navigating, so the event is recorded even if navigation throws.
     */
    override operator fun invoke() {
        navigator.openBenefitListItem(AnalyticsEvent.OPEN_BENEFIT, this.benefit)
        this.dispatcher.o(benefitDirections(this.benefit.id))
    }
}
