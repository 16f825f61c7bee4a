package app.benefit.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsViewModel

/**
 * Holds the PartnerFragment arguments so the screen can be passed around as a parameterless
 * composable. Every call forwards the same captured values, and a null onBack stays null.
 */
internal class BenefitScreenContent(
    private val id:              String,
    private val navController:   NavController,
    private val viewModel:       BenefitsViewModel,
    private val logger:          AnalyticsLogger,
    private val onNavigateToArticle: (String) -> Unit,
    private val onNavigateToBenefit: (String) -> Unit,
    private val onBack: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        PartnerFragment(
            id = id,
            navController = navController,
            viewModel = viewModel,
            logger = logger,
            onNavigateToArticle = onNavigateToArticle,
            onNavigateToBenefit = onNavigateToBenefit,
            onBack = onBack,
        )
    }
}
