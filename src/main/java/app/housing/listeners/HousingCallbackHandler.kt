package app.housing.listeners

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import benefits.BenefitsViewModel
import kotlinx.coroutines.launch
import navigation.OpenBenefitLinkDirections
import no.talvevex.obosapp.models.HousingAdWrapper
import no.talvevex.obosapp.scenes.contentfeed.BenefitFragment
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ReportInterestError
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ReportInterestViewModel
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdResult
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel

/**
 * kind picks the branch and the expected types of owner and arg. A mismatch throws
 * ClassCastException.
 */
class HousingCallbackHandler(
    val kind: Int,
    val owner: Any
) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                // The wrapper's ad, status and internalPreemptionRight are repackaged into a
                // Success result.
                val wrapper = arg as HousingAdWrapper
                (owner as HousingAdViewModel).housingAdLiveData.postValue(
                    HousingAdResult.Success(wrapper.ad, wrapper.status, wrapper.internalPreemptionRight)
                )
            }
            1 -> {
                val result = arg as List<*>
                val viewModel = owner as BenefitsViewModel
                // The launch is tied to viewModelScope, so it is cancelled with the ViewModel.
                // invoke returns before onSearchResults finishes.
                viewModel.viewModelScope.launch { viewModel.onSearchResults(result) }
            }
            2 -> {
                val url = arg as String
                (owner as BenefitFragment).findNavController().navigate(OpenBenefitLinkDirections(url))
            }
            else -> (owner as ReportInterestViewModel).errorEvent.value = ReportInterestError.Failed
        }
        // Every branch returns Unit. Any kind above 2 ignores arg and always reports
        // ReportInterestError.Failed.
        return Unit
    }
}
