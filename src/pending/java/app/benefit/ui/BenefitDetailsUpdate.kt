/*
 * Lets Compose re-run ContestScreen for this scope, holding the id, navigation controller, view
 * model, logger and benefit callback it was built with. Before each call, the stored changed flags
 * get bit 0x1 set and are passed through updateChangedFlags.
 */
package app.benefit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsViewModel

class BenefitDetailsUpdate(
    private val id: String,
    private val navController: NavController,
    private val viewModel: BenefitsViewModel,
    private val logger: AnalyticsLogger,
    private val onNavigateToBenefit: (String) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        `$composer`: Composer,
        `$force`: Int,
    ) {
        ContestScreen(id = id, navController = navController, viewModel = viewModel, logger = logger, onNavigateToBenefit = onNavigateToBenefit, `$composer`, updateChangedFlags(changed or 0x1))
    }
}
