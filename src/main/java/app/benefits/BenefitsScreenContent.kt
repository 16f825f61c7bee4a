package app.benefits

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import app.ui.components.SearchField

class BenefitsScreenContent(
    val navController: NavController,
    val searchState: SearchField.State,
    val viewModel: BenefitsViewModel,
    val logger: AnalyticsLogger
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Renders only the top app bar, passing every dependency through unchanged.
        benefitsTopAppBar(
            navController = navController,
            searchState = searchState,
            viewModel = viewModel,
            logger = logger
        )
    }
}
