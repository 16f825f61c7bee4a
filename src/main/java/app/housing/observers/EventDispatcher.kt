/*
 * Handles failures, navigation and a price filter for several screens, selected by the kind given
 * at construction along with the target. Error branches turn an exception into a state value on a
 * view model. Navigation branches call the target fragment's NavController or delegate to a
 * supplied function. Kind 5 returns a Boolean telling whether a sales listing fits the view
 * model's price bounds. Kinds 0 to 5 are explicit, and every other kind marks the login as failed.
 */
package app.housing.observers

import androidx.navigation.fragment.findNavController
import app.navigation.BenefitDirections
import app.deeplink.AppUtils
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.zallatra.ElteLinPreview
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexResult
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionViewModel
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsState
import onboarding.LoginState
import onboarding.ObosIdLoginViewModel

class EventDispatcher(val kind: Int, val target: Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val exception: Exception = p1 as Exception
                val vm: BrideDexViewModel = target as BrideDexViewModel
                // Exceptions that AppUtils.isServerError accepts map to INTERNALERROR. Any other
                // exception is reported as NETWORKERROR.
                val result: BrideDexResult.Failure = when {
                    AppUtils.isServerError(exception) -> BrideDexResult.Failure(ObosHttpError.INTERNALERROR)
                    else -> BrideDexResult.Failure(ObosHttpError.NETWORKERROR)
                }
                vm.searchResult.value = result
                return Unit
            }
            1 -> {
                val exception: Exception = p1 as Exception
                val vm: PreemptionViewModel = target as PreemptionViewModel
                // The exception is not inspected, and the effect is set to Loading whatever the
                // failure was.
                vm.effects.value = RegisteredPreemptionsState.Loading
                return Unit
            }
            2 -> {
                val articleId: String = p1 as String
                @Suppress("UNCHECKED_CAST")
                val onNavigateToArticle: (String) -> Any? = target as (String) -> Any?
                onNavigateToArticle(articleId)
                return Unit
            }
            3 -> {
                val id: String = p1 as String
                val fragment: BenefitFragment = target as BenefitFragment
                fragment.findNavController().navigate(BenefitDirections.toBenefit(id))
                return Unit
            }
            4 -> {
                val id: String = p1 as String
                // This fragment type comes from the contentfeed package, not the benefits one used
                // in kind 3. Both branches navigate with the same benefit directions.
                val fragment: no.talvevex.obosapp.scenes.contentfeed.BenefitFragment =
                    target as no.talvevex.obosapp.scenes.contentfeed.BenefitFragment
                fragment.findNavController().navigate(BenefitDirections.toBenefit(id))
                return Unit
            }
            5 -> {
                val elteLin: ElteLinPreview = p1 as ElteLinPreview
                val vm: SalesAssignmentsViewModel = target as SalesAssignmentsViewModel
                val matches: Boolean
                // A listing with no total price never matches.
                if (elteLin.totalPrice != null) {
                    val minPrice = vm.minPrice
                    val maxPrice = vm.maxPrice
                    val price = elteLin.totalPrice.toLong()
                    // Outside the range, a price matches only when it is above the maximum and
                    // that maximum equals 10 000 000. For example, with bounds 0 to 10 000 000 a
                    // price of 12 000 000 matches, but with bounds 0 to 5 000 000 it does not. A
                    // price below the minimum does not match as long as the minimum is at most the
                    // maximum.
                    if (minPrice > price || price > maxPrice) {
                        // A maximum of 10 000 000 leaves the price range open upwards
                        val currentMax = vm.maxPrice
                        matches = elteLin.totalPrice.toLong() > currentMax && currentMax == 10000000L
                    } else {
                        matches = true
                    }
                } else {
                    matches = false
                }
                return matches
            }
            else -> {
                val exception: Exception = p1 as Exception
                val vm: ObosIdLoginViewModel = target as ObosIdLoginViewModel
                vm.navigationState.value = LoginState.Failed
                return Unit
            }
        }
    }
}
