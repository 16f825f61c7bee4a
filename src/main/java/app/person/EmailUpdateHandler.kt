/*
 * Callback used in two roles by mode. With 0 it logs an e-mail UPDATE_CONTACT event and applies
 * the new address on a PersonViewModel. Any other mode takes the argument as an Exception and
 * hands it, with the e-mail, to a BenefitsViewModel. A viewModel of the wrong class fails at the
 * cast.
 */
package app.person

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.base.BaseViewModel
import app.benefits.BenefitsViewModel
import kotlinx.coroutines.launch

// Shared callback; mode selects between a successful e-mail update and a benefits error.
class EmailUpdateHandler(
    private val viewModel: BaseViewModel,
    private val email: String,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val personViewModel = viewModel as PersonViewModel
                personViewModel.logger.trackEvent(
                    AnalyticsEvent.UPDATE_CONTACT,
                    hashMapOf(
                        "contact_type" to "email"
                    )
                )
                personViewModel.viewModelScope.launch {
                    // UpdateEmailSuccess is built and invoked at once; its invoke is not
                    // suspending, so it runs straight through inside the coroutine.
                    UpdateEmailSuccess(personViewModel, email)()
                }
            }

            else -> {
                val error = p1 as Exception
                val benefitsViewModel = viewModel as BenefitsViewModel
                benefitsViewModel.viewModelScope.launch {
                    benefitsViewModel.setContestError(email, error)
                }
            }
        }
    }
}
