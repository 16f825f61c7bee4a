package app.benefit.ui

import app.ui.actions.FragmentClickListener
import app.actions.TargetClickListener
import app.deeplink.AppUtils
import app.talvavio.TalvaVioViewModel
import app.talvavio.ProjectsLoadState
import onboarding.PushErrorCallback
import app.status.PushTokenUpdateLambda
import onboarding.PushViewModel
import app.ui.components.ComponentCallback
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.enums.PurchaseModel
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.zallatra.TalvaVioState

/**
 * Single-argument callback whose action is chosen by [discriminator].
 */
class PropertyStateCallback(
    private val discriminator: Int,
    private val ref: Any
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Each discriminator expects its own ref and argument types; a mismatch throws
        // ClassCastException.
        when (discriminator) {
            0 -> {
                // onNavigateToBenefit
                (ref as (String) -> Unit).invoke(p1 as String)
            }
            1 -> {
                val state = p1 as TalvaVioState
                val fragment = ref as ZallaTraFragment
                // NoBadges hides all three badges. Badges shows each one only when its purchase
                // model is in state.features.
                when (state) {
                    is TalvaVioState.NoBadges -> {
                        // binding is read again before each badge and may be null; a null binding
                        // skips that badge without error.
                        val binding = fragment.binding
                        binding?.livingStartBadge?.let(AppUtils::hide)
                        val binding2 = fragment.binding
                        binding2?.partOwnBadge?.let(AppUtils::hide)
                        val binding3 = fragment.binding
                        binding3?.apartmentSwapBadge?.let(AppUtils::hide)
                    }
                    is TalvaVioState.Badges -> {
                        val binding = fragment.binding
                        // A badge whose model is absent is hidden, not left in its old state.
                        binding?.partOwnBadge?.let { AppUtils.setVisible(it, state.features.contains(PurchaseModel.PART_OWN)) }
                        val binding2 = fragment.binding
                        binding2?.livingStartBadge?.let { AppUtils.setVisible(it, state.features.contains(PurchaseModel.LIVING_START)) }
                        val binding3 = fragment.binding
                        binding3?.apartmentSwapBadge?.let { AppUtils.setVisible(it, state.features.contains(PurchaseModel.APARTMENT_SWAP)) }
                        val binding4 = fragment.binding
                        // Listeners are set on every Badges state, hidden badges included.
                        binding4?.apartmentSwapBadge?.setOnClickListener(com.google.android.material.datepicker.r_2(1, fragment))
                        val binding5 = fragment.binding
                        binding5?.livingStartBadge?.setOnClickListener(FragmentClickListener(2, fragment))
                        val binding6 = fragment.binding
                        binding6?.partOwnBadge?.setOnClickListener(TargetClickListener(fragment, 2))
                    }
                }
            }
            // The argument is ignored; this always reports a network error.
            2 -> {
                (ref as TalvaVioViewModel).fetchState.setValue(ProjectsLoadState.Failure(ObosHttpError.NETWORKERROR))
            }
            else -> {
                // The argument must be a non-null String token or the cast throws.
                val token = p1 as String
                val vm = ref as PushViewModel
                // The token goes to the session push update first, then to personService.
                vm.updateSessionStartPush(PushTokenUpdateLambda(vm, token, null), ComponentCallback(1), PushErrorCallback())
                vm.personService.onPushToken(token)
            }
        }
    }
}
