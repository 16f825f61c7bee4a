/*
 * Generic callback whose mode decides how genericParam and the argument are cast and what runs. It
 * can report an e-mail update failure, forward a string to a wrapped lambda, drop a text field's
 * focus, or pass address mapping data to a SuggestionViewModel. It can also navigate to a benefit
 * from either of two fragment classes, or set a filter on a TalvaVioFragment. A mode that does not
 * match its arguments fails with ClassCastException at the cast.
 */
package app.person

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.address.SuggestionViewModel
import app.navigation.BenefitDirections
import app.ui.components.TextFieldDefaults
import kotlinx.coroutines.launch
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment
import no.talvevex.obosapp.scenes.contentfeed.BenefitFragment as ContentFeedBenefitFragment

// Shared callback; mode selects which captured action runs on the argument.
class NavigationCallbackHandler(
    private val mode: Int,
    private val genericParam: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val error = p1 as Exception
                val viewModel = genericParam as PersonViewModel
                viewModel.viewModelScope.launch {
                    viewModel.updateEmailFailure(error)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = genericParam as (String) -> Unit
                // The lambda cast is unchecked because of erasure, so a lambda of another
                // parameter type fails only when it receives the string.
                callback.invoke(p1 as String)
            }

            2 -> {
                val textFieldState = genericParam as TextFieldDefaults.TextFieldState
                // Passing false reports the field as having lost focus.
                textFieldState.onFocusChanged(false)
            }

            3 -> {
                // A null argument passes the cast and reaches fetchAddressMapping as a null list.
                val list = p1 as List<*>?
                val viewModel = genericParam as SuggestionViewModel
                viewModel.viewModelScope.launch {
                    viewModel.fetchAddressMapping(list)
                }
            }

            4 -> {
                val benefitId = p1 as String
                val fragment = genericParam as BenefitFragment
                // Modes 4 and 5 differ only in the fragment class.
                fragment.findNavController().navigate(BenefitDirections.toBenefit(benefitId))
            }

            5 -> {
                val benefitId = p1 as String
                val fragment = genericParam as ContentFeedBenefitFragment
                fragment.findNavController().navigate(BenefitDirections.toBenefit(benefitId))
            }

            else -> {
                // A null argument passes the cast and is stored as the fragment's filter.
                val filter = p1 as PrinoTroDto?
                val fragment = genericParam as TalvaVioFragment
                fragment.filter = filter
            }
        }
    }
}
