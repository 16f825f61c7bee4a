/*
 * Wraps five deferred actions as one no-argument function, chosen by kind and applied to target.
 * Target must be of the type that the branch casts to, or the call throws ClassCastException.
 * Kinds 0 to 3 return Unit after showing a loading state, navigating, or forcing a refetch of
 * subscriptions or of the person. Any other kind has no side effect.
 */
package app.housing.listeners

import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmPersonFragment
import app.person.PersonViewModel
import no.talvevex.obosapp.views.viewstate.LoadingState

class DeferredHousingAction(
    val kind: Int,
    val target: Any
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as HousingAdFragment).binding?.stateHandler?.setState(LoadingState(""))
            Unit
        }
        1 -> {
            (target as PreemptionConfirmPersonFragment).findNavController().navigateSafe(2131296360)
            Unit
        }
        2 -> {
            (target as PersonViewModel).fetchSubscriptions(true)
            Unit
        }
        3 -> {
            (target as PersonViewModel).fetchPerson(true)
            Unit
        }
        else -> {
            val priceBinding = (target as ZallaTraFilterFragment).includeBinding
            // Returns a two-element list with the min and max price inputs. Both elements are null
            // when includeBinding is null.
            listOf(priceBinding?.minPriceInput, priceBinding?.maxPriceInput)
        }
    }
}
