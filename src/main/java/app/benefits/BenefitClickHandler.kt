package app.benefits

import androidx.lifecycle.viewModelScope
import app.api.EmptyResponse
import kotlinx.coroutines.launch

class BenefitClickHandler(
    private val viewModel: BenefitsViewModel,
    private val flag: Boolean,
    private val benefitId: String
) :
    (EmptyResponse) -> Unit {
    override fun invoke(it: EmptyResponse) {
        // The response is ignored; flag is stored for benefitId in the view model scope.
        viewModel.viewModelScope.launch { viewModel.storeBenefit(benefitId, flag) }
    }
}
