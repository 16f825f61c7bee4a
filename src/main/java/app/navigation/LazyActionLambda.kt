/*
 * Runs one of several actions chosen by an integer kind and returns its result, with the target
 * cast to the type that action needs. Most kinds perform a side effect and return Unit. Kind 3
 * returns the current value of a Compose State, and every other kind returns a list of six option
 * values read from a view model.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.deeplink.AppUtils
import androidx.compose.runtime.State
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import app.talvavio.TalvaVioViewModel
import no.talvevex.obosapp.scenes.onboarding.terms.TermsFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.selectregion.HousingFilterSelectRegionFragment
import no.talvevex.obosapp.scenes.profile.settings.SettingsFragment
import no.talvevex.obosapp.views.viewstate.MessageHidden

class LazyActionLambda(
    private val kind: Int,
    private val target: Any
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as TermsFragment
                val url = fragment.remoteConfig.getString("url_app_terms")
                AppUtils.openUrl(fragment, url)
                Unit
            }
            1 -> {
                (target as HousingFilterSelectRegionFragment)
                    .viewModel
                    .applyFilter()
                Unit
            }
            2 -> {
                (target as SettingsFragment)
                    .binding?.viewStateHandler?.setState(MessageHidden)
                Unit
            }
            // Reading State.value inside a composition or snapshot observer registers the read, so
            // an observer that calls this lambda is notified when the value changes.
            3 -> (target as State<*>).value
            4 -> {
                (target as MutableState<Boolean>).value = false
                Unit
            }
            5 -> {
                (target as BenefitFragment).findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_observation_item_list))
                Unit
            }
            else -> listOf(
                (target as TalvaVioViewModel).statusOptions.value,
                target.priceOptions.value,
                target.areaOptions.value,
                target.typeOptions.value,
                target.sortedOptions.value,
                target.roomOptions.value
            )
        }
    }
}
