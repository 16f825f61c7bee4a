/*
 * Provides zero-argument actions on fragments, selected by branch. They start the access-config
 * fetch for login, retry or navigate from the preemption list and benefit screens, or apply the
 * region filter. target is typed as Fragment, and each branch casts it further to the fragment it
 * expects. Every branch returns Unit.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import onboarding.AuthState
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsListFragment
import onboarding.fetchAccessConfig

class SwitchSupplierTwo(val branch: Int, val target: Fragment) : Function0<Any> {
    override fun invoke(): Any {
        return when (branch) {
            0 -> {
                val owner = target as BaseLoginFragment
                val viewModel = owner.authViewModel
                // Auth state is set to Completed before the access-config fetch runs without
                // authorization. The fetch outcome goes to the two handlers built from branches 7
                // and 8 on the same view model.
                viewModel.authState.value = AuthState.Completed
                viewModel.runAsyncWithoutAuthorization(
                    { viewModel.fetchAccessConfig() },
                    LoginEventHandler(7, viewModel),
                    LoginStateHandler(8, viewModel),
                )
                Unit
            }
            1 -> {
                val owner = target as RegisteredPreemptionsListFragment
                owner.listener?.onRetry()
                Unit
            }
            2 -> {
                val owner = target as BenefitFragment
                // Navigates by a fixed action resource id, with no arguments.
                NavHostFragment.findNavController(owner).navigate(ActionOnlyNavDirections(2131296322))
                Unit
            }
            else -> {
                val owner = target as ZallaTraFilterFragment
                val viewModel = owner.viewModel
                // All selected regions are used as the filter.
                viewModel.selectedGroupFilters = owner.selectedRegionsAdapter.selectedItems().toList()
                // The debouncer is triggered only after the filters are stored, so whatever it
                // runs sees the new selection.
                owner.debouncer.trigger()
                Unit
            }
        }
    }
}
