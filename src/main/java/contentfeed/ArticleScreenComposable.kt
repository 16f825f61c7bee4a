package contentfeed

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsViewModel
import app.main.MainActivityViewModel
import app.status.NavController

/**
 * Passes every argument unchanged to ContentFeedFragment and adds no state or layout.
 */
@Composable
fun ArticleScreenComposable(navController: NavController, viewModel: ContentFeedViewModel, benefitsViewModel: BenefitsViewModel, mainActivityViewModel: MainActivityViewModel, tabRoute: String, logger: AnalyticsLogger) {
    ContentFeedFragment(navController, viewModel, benefitsViewModel, mainActivityViewModel, tabRoute, logger)
}
