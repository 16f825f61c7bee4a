package app.benefits

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsLogger
import app.main.MainActivityViewModel
import app.base.ServiceMessagesViewModel
import app.status.NavController

/**
 * mainActivityViewModel is passed as mainViewModel and serviceMessagesViewModel as
 * serviceMessages. This lets BenefitsScreen be handed on as a plain composable lambda.
 */
private class BenefitsScreenLambda(
    private val navController: NavController,
    private val viewModel: BenefitsViewModel,
    private val mainActivityViewModel: MainActivityViewModel,
    private val serviceMessagesViewModel: ServiceMessagesViewModel,
    private val logger: AnalyticsLogger,
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        BenefitsScreen(
            navController = navController,
            viewModel = viewModel,
            mainViewModel = mainActivityViewModel,
            serviceMessages = serviceMessagesViewModel,
            logger = logger,
        )
    }
}
