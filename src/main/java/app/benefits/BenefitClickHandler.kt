/*
 * Each call ignores its Unit argument and launches UpdateStarredContinuation in the view model's
 * scope with the stored flag and benefit id.
 */
package app.benefits

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BenefitClickHandler(
    private val viewModel: BenefitsViewModel,
    private val flag: Boolean,
    private val benefitId: String
) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        viewModel.viewModelScope.launch(block = UpdateStarredContinuation(viewModel, flag, benefitId))
    }
}
