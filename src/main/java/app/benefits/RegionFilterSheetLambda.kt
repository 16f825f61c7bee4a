package app.benefits

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger

/**
 * Invoking this renders the favourites sheet, passing the sheet flag and close callback through.
 */
class RegionFilterSheetLambda(
    val navController: NavController,
    private val showRegionFilter: Boolean,
    private val viewModel: BenefitsViewModel,
    private val logger: AnalyticsLogger,
    private val onClose: () -> Unit
) {

    @Composable
    operator fun invoke() {
        showBenefitsSheet(navController, showRegionFilter, viewModel, logger, onClose)
    }
}
