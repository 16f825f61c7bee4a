/*
 * Wraps a mode number, a view model and a payload as a no-argument callback. Mode 0 asks the
 * benefits view model to fetch a campaign by a string; any other mode starts a PelnoTra call
 * through runAsync and then pops the back stack.
 */
package app.benefit.ui

import androidx.navigation.NavController
import app.base.BaseViewModel
import app.benefits.BenefitsViewModel
import app.housing.observers.ActionDispatcher
import app.housing.observers.StateMappingFunction
import app.pelnotra.PelnoTraCall
import app.pelnotra.PelnoTraViewModel

private class ActionCallback(
    private val mode: Int,
    private val viewModel: BaseViewModel,
    private val payload: Any,
) : Function0<Unit> {
    /**
     * Mode 0 needs a BenefitsViewModel and a String payload. Other modes need a
     * PelnoTraViewModel and a NavController. Wrong types throw ClassCastException.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val viewModel1 = viewModel as BenefitsViewModel
                viewModel1.fetchCampaign(payload as String)
            }
            else -> {
                // Shadows the constructor field, so the lambda and both helpers below get the cast
                // PelnoTraViewModel.
                val viewModel = viewModel as PelnoTraViewModel
                val navController = payload as NavController
                viewModel.runAsync(
                    { PelnoTraCall(viewModel)(it) },
                    StateMappingFunction(2, viewModel),
                    ActionDispatcher(3, viewModel),
                )
                // Runs as soon as runAsync returns; nothing here waits for the outcome of the call
                // before popping.
                navController.popBackStack()
            }
        }
    }
}
