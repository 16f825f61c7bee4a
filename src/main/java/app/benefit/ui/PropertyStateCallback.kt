/*
 * Bundles unrelated single-argument callbacks in one class: discriminator selects the branch, and
 * each branch casts ref to its own target. The branches forward a string to a navigation function,
 * update a fragment's purchase-model badges from a badge state, mark a projects view model as
 * failed with a network error, or pass a push token to a push view model. A ref or argument of the
 * wrong type for the chosen branch throws ClassCastException at its cast.
 */
package app.benefit.ui

import app.ui.actions.FragmentClickListener
import app.ui.actions.OnboardingClickListener
import app.deeplink.AppUtils
import app.talvavio.TalvaVioViewModel
import app.talvavio.ProjectsLoadState
import onboarding.PushErrorCallback
import onboarding.PushViewModel
import app.ui.components.SwitchFunction1
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.enums.PurchaseModel
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.zallatra.ProjectBadgesState

/**
 * Single-argument callback whose action is chosen by [discriminator].
 */
class PropertyStateCallback(
    private val discriminator: Int,
    private val ref: Any
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (discriminator) {
            0 -> {
                // onNavigateToBenefit
                (ref as (String) -> Unit).invoke(p1 as String)
            }
            1 -> {
                val state = p1 as ProjectBadgesState
                val fragment = ref as ZallaTraFragment
                when (state) {
                    is ProjectBadgesState.NoBadges -> {
                        // The binding is read and null-checked before each badge, so a fragment
                        // with no binding leaves every badge untouched and throws nothing.
                        val binding = fragment.binding
                        binding?.livingStartBadge?.let(AppUtils::hide)
                        val binding2 = fragment.binding
                        binding2?.partOwnBadge?.let(AppUtils::hide)
                        val binding3 = fragment.binding
                        binding3?.apartmentSwapBadge?.let(AppUtils::hide)
                    }
                    is ProjectBadgesState.Badges -> {
                        val binding = fragment.binding
                        // Each badge's visibility follows whether its purchase model is in
                        // state.features. For example, features holding only PART_OWN pass true
                        // for the part-own badge and false for the other two.
                        binding?.partOwnBadge?.let { AppUtils.setVisible(it, state.features.contains(PurchaseModel.PART_OWN)) }
                        val binding2 = fragment.binding
                        binding2?.livingStartBadge?.let { AppUtils.setVisible(it, state.features.contains(PurchaseModel.LIVING_START)) }
                        val binding3 = fragment.binding
                        binding3?.apartmentSwapBadge?.let { AppUtils.setVisible(it, state.features.contains(PurchaseModel.APARTMENT_SWAP)) }
                        val binding4 = fragment.binding
                        // Click listeners are attached only in the Badges case. The apartment swap
                        // badge selects its purchase model directly on the fragment.
                        binding4?.apartmentSwapBadge?.setOnClickListener { fragment.selectPurchaseModel(PurchaseModel.APARTMENT_SWAP) }
                        val binding5 = fragment.binding
                        binding5?.livingStartBadge?.setOnClickListener(OnboardingClickListener(2, fragment))
                        val binding6 = fragment.binding
                        binding6?.partOwnBadge?.setOnClickListener(FragmentClickListener(fragment, 2))
                    }
                }
            }
            // The argument is ignored, and every call here records a network error failure.
            2 -> {
                (ref as TalvaVioViewModel).fetchState.setValue(ProjectsLoadState.Failure(ObosHttpError.NETWORKERROR))
            }
            else -> {
                val token = p1 as String
                val vm = ref as PushViewModel
                // The token goes to the session start update first, then to the token store.
                vm.runAsync({ vm.personService.updateSessionStartData(it, token) }, SwitchFunction1(1), PushErrorCallback())
                vm.accountService.savePushToken(token)
            }
        }
    }
}
