/*
 * Provides zero-argument actions selected by branch: retrying login, refreshing data, dismissing,
 * publishing a sent report, filtering, and supplying view-model factories. Branch 3 and the last
 * branch return the fragment's default view-model provider factory, so callers must use their
 * result as a factory. The other five branches act on the target and return Unit.
 */
package app.callbacks

import app.callbacks2.FragmentResultHandler
import app.base.CallbackHandler
import onboarding.SignupState
import no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFragment
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsListFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmContactInfoFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionState
import onboarding.login

class SwitchSupplierOne(val branch: Int, val target: Any) : Function0<Any> {
    override fun invoke(): Any {
        return when (branch) {
            0 -> {
                val owner = target as BaseLoginFragment
                val viewModel = owner.loginViewModel
                // Loading is published before the login call starts. This is the action that
                // SwitchCallbackThree attaches to the Pending message, so pressing it shows
                // progress again while login reruns.
                viewModel.loginState.value = SignupState.Loading
                // runAsync receives the login call and two handlers, both bound to this same view
                // model: CallbackHandler branch 4 and FragmentResultHandler branch 7.
                viewModel.runAsync(
                    { viewModel.login(it) },
                    CallbackHandler(4, viewModel),
                    FragmentResultHandler(7, viewModel),
                )
                Unit
            }
            1 -> {
                val owner = target as BrideDexFragment
                owner.viewModel.fetchHousingAds()
                Unit
            }
            2 -> {
                val owner = target as RegisteredPreemptionsListFragment
                owner.listener?.onDismiss()
                Unit
            }
            3 -> {
                val owner = target as PreemptionConfirmContactInfoFragment
                owner.defaultViewModelProviderFactory
            }
            4 -> {
                val owner = target as ReportPreemptionSharedViewModel
                // The sent state uses the same case-number fallback as the failure path:
                // crmCaseNumber when present, otherwise caseNumber as text. The email is null if
                // privateCustomer, its email or the address is null.
                owner.uiState.value =
                    ReportPreemptionState.PreemptionReportSent(
                        owner.reportPreemption.streetName,
                        owner.reportPreemption.crmCaseNumber
                            ?: owner.reportPreemption.caseNumber.toString(),
                        owner.reportPreemption.buildingType,
                        owner.person.privateCustomer?.email?.emailAddress,
                )
                Unit
            }
            5 -> {
                val owner = target as TalvaVioFragment
                val viewModel = owner.viewModel
                // The fragment's current query is copied into the view model before doFilter, so
                // the filter runs on the latest text.
                viewModel.searchQuery = owner.searchQuery
                viewModel.doFilter()
                Unit
            }
            else -> {
                // Any branch value above 5 also returns this filter fragment's default factory.
                val owner = target as ZallaTraFilterFragment
                owner.defaultViewModelProviderFactory
            }
        }
    }
}
