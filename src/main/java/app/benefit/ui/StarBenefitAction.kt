/*
 * Toggles one partner's starred state when invoked. It records a star or unstar event through both
 * the tracker and the logger, and picks unstar when the partner is currently starred. It then
 * gives the view model a ToggleStarredContinuation with one StarredBenefitDto holding the inverted
 * state, plus a callback that passes that state and the partner id to onBenefitStarred.
 */
package app.benefit.ui

import app.analytics.AmplitudeTracker
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics.openPartner
import app.analytics.BenefitAnalytics.trackPartner
import app.benefits.BenefitsViewModel
import app.benefits.ToggleStarredContinuation
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.models.StarredBenefitDto

internal class StarBenefitAction(
    val amplitude: AmplitudeTracker,
    val viewModel: BenefitsViewModel,
    val logger: AnalyticsLogger,
    val partner: PartnerDto,
    val starred: Boolean
) : () -> Unit {
        override fun invoke() {
            amplitude.trackPartner(
                if (starred) Analytics.AnalyticsEvent.UnStarBenefit else Analytics.AnalyticsEvent.StarBenefit,
                partner,
                emptyMap()
            )
            logger.openPartner(
                if (starred) AnalyticsEvent.UNSTAR_BENEFIT else AnalyticsEvent.STAR_BENEFIT,
                partner
            )
            // This is fixed at construction, so invoking the same instance twice sends the same
            // value; starred = true always yields false here.
            val nextStarredState = !starred
            val partnerId = partner.id
            val starredBenefits = listOf(
                StarredBenefitDto(partnerId, nextStarredState)
            )
            viewModel.runAsync(
                ToggleStarredContinuation(viewModel, starredBenefits),
                { viewModel.onBenefitStarred(nextStarredState, partnerId) },
                { }
            )
        }

}
