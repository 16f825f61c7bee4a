/*
 * Routes one callback value to a target chosen by kind. The constructor fixes both the kind number
 * and the target object, and each invoke casts its argument and the target to the types that kind
 * expects, then forwards the value to a view model or fragment. Kinds 0 to 4 have their own
 * branches, and any other kind falls into the login branch. If the kind and the target do not
 * match, the first cast throws ClassCastException, and every branch that completes returns Unit.
 */
package app.housing.observers

import androidx.navigation.fragment.findNavController
import androidx.lifecycle.viewModelScope
import app.navigation.BenefitDirections
import app.deeplink.AppUtils
import kotlinx.coroutines.launch
import no.talvevex.obosapp.models.Preemption
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionViewModel
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsState
import onboarding.LoginState
import onboarding.ObosIdLoginViewModel
import app.person.PersonViewModel
import app.pelnotra.PelnoTraViewModel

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
                preemptions.toList()
                // splitByActive receives only the Preemption elements, so any other element in the
                // list is dropped silently. The first and second parts of the result go into
                // Refreshed in that order.
                val split = vm.splitByActive(preemptions.filterIsInstance<Preemption>())
                val state = RegisteredPreemptionsState.Refreshed(split.first, split.second)
                vm.effects.value = state
                return Unit
            }
            2 -> {
                val error: Exception = p1 as Exception
                val vm: PersonViewModel = target as PersonViewModel
                // The failure handler runs in a coroutine on viewModelScope, so it is cancelled
                // along with the scope when the view model is cleared.
                vm.viewModelScope.launch { vm.fetchFailure(error) }
                return Unit
            }
            3 -> {
                val exception: Exception = p1 as Exception
                val vm: PelnoTraViewModel = target as PelnoTraViewModel
                vm.viewModelScope.launch { vm.showConfirmContactInfoError() }
                return Unit
            }
            4 -> {
                val id: String = p1 as String
                val fragment: no.talvevex.obosapp.scenes.contentfeed.BenefitFragment =
                    target as no.talvevex.obosapp.scenes.contentfeed.BenefitFragment
                fragment.findNavController().navigate(BenefitDirections.toBenefit(id))
                return Unit
            }
            else -> {
                // The cast to Unit means this branch expects a signal that completed without a
                // value. Any kind outside 0 to 4 reaches here.
                val success: Unit = p1 as Unit
                val vm: ObosIdLoginViewModel = target as ObosIdLoginViewModel
                vm.navigationState.value = LoginState.Idle
                return Unit
            }
        }
    }
}
