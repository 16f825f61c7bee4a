/*
 * Wraps the benefits screen's top bar as a callable composable object, handing the navigation
 * controller, search field state, view model and analytics logger unchanged to BenefitsTopAppBar.
 */
package app.benefits

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import app.ui.components.TextFieldState

class BenefitsScreenContent(
    val navController: NavController,
    val searchState: TextFieldState,
    val viewModel: BenefitsViewModel,
    val logger: AnalyticsLogger
) {
    @Composable
    operator fun invoke() {
        BenefitsTopAppBar(
            navController = navController,
            searchState = searchState,
            viewModel = viewModel,
            logger = logger
        )
    }
}
