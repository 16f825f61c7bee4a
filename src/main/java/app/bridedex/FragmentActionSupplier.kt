/*
 * Works the same way as FragmentActionCallback: caseIndex picks one parameterless action and
 * target is cast to that case's type. Some cases act and return Unit: saving the room count chips
 * and searching, navigating home or to benefits, setting a Compose flag, or popping the back
 * stack. The others return a value: a view model factory, a list size, a FirebaseAnalytics
 * instance, or a new HousingResultHandler.
 */
package app.bridedex

import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.analytics.AnalyticsLogger
import app.deeplink.AppUtils
import app.talvavio.TalvaVioViewModel
import app.housing.listeners.HousingResultHandler
import app.callbacks2.PopUpToNavOptions
import com.google.firebase.analytics.FirebaseAnalytics
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestFinishedFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.selectregion.HousingFilterSelectRegionFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment
import no.talvevex.obosapp.scenes.profile.settings.SettingsFragment

/** Fragment lambdas, selected by [caseIndex]. */
class FragmentActionSupplier(
    val caseIndex: Int,
    val target: Any,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                val fragment = target as HousingFilterFragment
                // The room count chips are copied before the debounced search runs, mirroring how
                // building types are handled in FragmentActionCallback.
                fragment.viewModel.roomCountChips = fragment.roomCountExpanded.getValue()
                fragment.searchDebouncer.run()
                Unit
            }

            1 ->
                (target as HousingFilterSelectRegionFragment).defaultViewModelProviderFactory

            2 -> {
                val fragment = target as PreemptionConfirmBeforeReportFragment
                val options = navOptions(PopUpToNavOptions())
                AppUtils.navigateIfDestinationExists(
                    navController = fragment.findNavController(),
                    destinationId = R.id.action_global_home,
                    args = null,
                    navOptions = options,
                )
                Unit
            }

            3 -> {
                val fragment = target as SettingsFragment
                AppUtils.navigateIfDestinationExists(
                    navController = fragment.findNavController(),
                    destinationId = R.id.benefitFragment,
                )
                Unit
            }

            // Returns the size as the supplied value; for example, a three-element list gives 3.
            4 -> (target as List<*>).size
            5 -> FirebaseAnalytics.getInstance((target as AnalyticsLogger).context)
            6 -> {
                (target as MutableState<Boolean>).value =
                    true
                Unit
            }

            // Each call builds a new handler around the view model and returns it to the caller.
            7 -> HousingResultHandler(4, target as TalvaVioViewModel)
            else -> {
                val fragment = target as ZallaTraReportInterestFinishedFragment
                // The Boolean from popBackStack is discarded, and Unit is returned either way.
                fragment.findNavController().popBackStack()
                Unit
            }
        }
}
