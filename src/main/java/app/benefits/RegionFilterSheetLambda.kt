package app.benefits

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsLogger

/**
 * Invoking this renders the whole BenefitsScreen, passing the sheet flag and close callback
 * through.
 */
class RegionFilterSheetLambda(
    val navController: C2.m_2,
    private val showRegionFilter: Boolean,
    private val viewModel: BenefitsViewModel,
    private val logger: AnalyticsLogger,
    private val onClose: () -> Unit
) {

    @Composable
    operator fun invoke() {
        BenefitsScreen(navController, showRegionFilter, viewModel, logger, onClose)
    }
}
