/*
 * Routes a one-argument result to one of four owners chosen by kind, and casts both arg and owner
 * to the types that the branch expects. Kind 0 turns a loaded ad wrapper into a success result for
 * the housing-ad view model. Kind 1 passes search results to the benefits view model. Kind 2 opens
 * a URL from the benefit screen. A wrong type for arg or owner throws ClassCastException.
 */
package app.housing.listeners

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.benefits.BenefitsViewModel
import app.deeplink.openUrl
import kotlinx.coroutines.launch
import no.talvevex.obosapp.models.HousingAdWrapper
import no.talvevex.obosapp.scenes.contentfeed.BenefitFragment
import no.talvevex.obosapp.enums.ObosLeadError
import no.talvevex.obosapp.enums.ObosLeadErrorCode
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestViewModel
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdResult
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel

class HousingCallbackHandler(
    val kind: Int,
    val owner: Any
) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                // postValue is used, so this can run off the main thread. Observers receive the
                // result later, and only the latest posted value if several arrive before
                // delivery.
                val wrapper = arg as HousingAdWrapper
                (owner as HousingAdViewModel).housingAdLiveData.postValue(
                    HousingAdResult.Success(wrapper.ad, wrapper.status, wrapper.internalPreemptionRight)
                )
            }
            1 -> {
                // Only the List is checked at runtime. A non-String element fails only later, when
                // it is read as a String.
                @Suppress("UNCHECKED_CAST")
                val result = arg as List<String>
                val viewModel = owner as BenefitsViewModel
                // launch returns at once. onSearchResults runs later in viewModelScope and is
                // cancelled if the view model is cleared first.
                viewModel.viewModelScope.launch { viewModel.onSearchResults(result) }
            }
            2 -> {
                val url = arg as String
                (owner as BenefitFragment).openUrl(url)
            }
            else -> (owner as ZallaTraReportInterestViewModel).postError(ObosLeadError(ObosLeadErrorCode.LEAD_GENERIC, ""))
        }
        // Every branch returns Unit. Any kind above 2 ignores arg and always reports
        // a generic lead error.
        return Unit
    }
}
