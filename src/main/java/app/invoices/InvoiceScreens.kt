package app.invoices

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import app.melvolin.InvoiceViewModel
import app.melvolin.InvoicesScreen

/**
 * The invoice screen as the profile tab renders it.
 */
object InvoiceScreens {
    @Composable
    fun showInvoiceScreen(navController: NavController, logger: AnalyticsLogger, viewModel: InvoiceViewModel) {
        InvoicesScreen(navController = navController, analyticsLogger = logger, viewModel = viewModel)
    }
}
