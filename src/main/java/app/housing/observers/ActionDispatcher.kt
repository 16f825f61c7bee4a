package app.housing.observers

import T7.w_2
import androidx.lifecycle.viewModelScope
import contentfeednav.BenefitLinkFragmentArgs
import app.deeplink.AppUtils
import kotlinx.coroutines.launch
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionViewModel
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsState
import onboarding.LoginState
import onboarding.ObosIdLoginViewModel
import app.person.PersonViewModel
import app.pelnotra.PelnoTraViewModel

/**
 * Kind selects the branch. A p1 or target of another type than the branch casts to throws
 * ClassCastException.
 */
class ActionDispatcher(val kind: Int, val target: Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fetchedHousingAdPreviews: List<*> = p1 as List<*>
                val vm: BrideDexViewModel = target as BrideDexViewModel
                vm.onHousingAdPreviewsFetched(fetchedHousingAdPreviews)
                return Unit
            }
            1 -> {
                val preemptions: List<*> = p1 as List<*>
                val vm: PreemptionViewModel = target as PreemptionViewModel
                w_2.m0(preemptions as Collection<*>)
                val split = PreemptionViewModel.partitionByActive(preemptions)
                val state = RegisteredPreemptionsState.Loaded(split.first, split.second)
                vm.effects.k(state)
                return Unit
            }
            2 -> {
                val error: Exception = p1 as Exception
                val vm: PersonViewModel = target as PersonViewModel
                // The error is handled in the view model's scope, so it is dropped if the view
                // model is cleared first.
                vm.viewModelScope.launch { vm.handleError(error) }
                return Unit
            }
            3 -> {
                val exception: Exception = p1 as Exception
                val vm: PelnoTraViewModel = target as PelnoTraViewModel
                // Shown in the view model's scope, so nothing runs after that view model is
                // cleared.
                vm.viewModelScope.launch { vm.showConfirmContactInfoError() }
                return Unit
            }
            4 -> {
                val id: String = p1 as String
                val fragment: no.talvevex.obosapp.scenes.contentfeed.BenefitFragment =
                    target as no.talvevex.obosapp.scenes.contentfeed.BenefitFragment
                D9.l_2.i(fragment).o(BenefitLinkFragmentArgs(id))
                return Unit
            }
            else -> {
                // A successful result carries no value. This branch only moves the login
                // navigation state back to Idle.
                val success: Unit = p1 as Unit
                val vm: ObosIdLoginViewModel = target as ObosIdLoginViewModel
                vm.navigationState.j(LoginState.Idle)
                return Unit
            }
        }
    }
}
