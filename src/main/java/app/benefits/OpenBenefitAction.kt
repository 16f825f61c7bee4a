/*
 * Click action for a benefit list item. It first logs the open-benefit event for the captured
 * benefit, then navigates to that benefit's screen by its id, so the event is recorded before
 * navigation starts.
 */
package app.benefits

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics.openBenefitListItem
import androidx.navigation.NavController
import app.navigation.BenefitDirections
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

class OpenBenefitAction(
    private val navigator: AnalyticsLogger,
    private val benefit: BenefitListItemDto,
    private val dispatcher: NavController
) : () -> Unit {
    override operator fun invoke() {
        navigator.openBenefitListItem(AnalyticsEvent.OPEN_BENEFIT, this.benefit)
        this.dispatcher.navigate(BenefitDirections.toBenefit(this.benefit.id))
    }
}
