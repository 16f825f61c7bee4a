/*
 * Captures the navigation controller, three view models and the analytics logger so BenefitsScreen
 * can be invoked later as an argument-free composable. Invoking it forwards each value to
 * BenefitsScreen, passing mainActivityViewModel as mainViewModel and serviceMessagesViewModel as
 * serviceMessages.
 */
package app.benefits

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsLogger
import app.base.ServiceMessagesViewModel
import androidx.navigation.NavController
import app.main.MainActivityViewModel

private class BenefitsScreenLambda(
    private val navController: NavController,
    private val viewModel: BenefitsViewModel,
    private val mainActivityViewModel: MainActivityViewModel,
    private val serviceMessagesViewModel: ServiceMessagesViewModel,
    private val logger: AnalyticsLogger,
) {
    @Composable
    operator fun invoke() {
        BenefitsScreen(
            navController = navController,
            viewModel = viewModel,
            mainViewModel = mainActivityViewModel,
            serviceMessages = serviceMessagesViewModel,
            logger = logger,
        )
    }
}
