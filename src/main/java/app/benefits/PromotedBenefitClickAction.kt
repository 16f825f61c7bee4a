package app.benefits

import androidx.navigation.NavController
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics
import app.navigation.BenefitDirections
import com.amplitude.android.Amplitude
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

/**
 * Click handler for a promoted benefit card in the promoted section.
 * Tracks analytics and navigates to the benefit detail page.
 *
 * @param amplitude The Amplitude tracker instance
 * @param benefit The benefit item dto
 * @param logger The FirebaseAnalytics logger instance
 * @param navController The navigation controller instance
 */

internal class PromotedBenefitClickAction(
    private val amplitude: Amplitude,
    private val benefit: BenefitListItemDto,
    private val logger: AnalyticsLogger,
    private val navController: NavController,
) : () -> Unit
{
    // Being a () -> Unit, an instance can be passed directly as a card's onClick.
    override fun invoke() {
        // Both Amplitude and Firebase are logged before navigating, so the events are sent even if
        // navigation changes the screen.
        Analytics.logEvent(
            amplitude,
            Analytics.AnalyticsEvent.SelectPromotedBenefit,
            mapOf(
                Analytics.AnalyticsParam.Title to benefit.hero.title,
                Analytics.AnalyticsParam.Slug to benefit.slug,
            ),
        )
        BenefitAnalytics.openBenefitListItem(logger, AnalyticsEvent.OPEN_PROMOTED, benefit)
        // Navigation uses the benefit id, while analytics identify it by title and slug.
        navController.navigate(BenefitDirections.toBenefit(benefit.id))
    }
}
