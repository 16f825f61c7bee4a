/*
 * Captures the four arguments ContestForm needs so the form can be composed later through a plain
 * invoke call. Each invocation composes ContestForm with the same navigation controller, view
 * model, contest and analytics callback.
 */
package app.benefit.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.benefits.BenefitsViewModel
import no.talvevex.obosapp.api.benefit.dto.ContestDto

/**
 * Composes [ContestForm] again with the captured arguments.
 */
class ContestScreenLambda(
    private val navController: NavController,
    private val benefitsViewModel: BenefitsViewModel,
    private val contestDto: ContestDto,
    private val callback: (AnalyticsEvent, Array<Pair<String, String>>) -> Unit
) {
    @Composable
    operator fun invoke() {
        ContestForm(
            navController,
            benefitsViewModel,
            contestDto,
            callback
        )
    }
}
