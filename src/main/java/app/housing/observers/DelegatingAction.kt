/*
 * Bundles zero-argument callbacks behind an integer selector, in the same way as BindingAction,
 * casting target to the type each branch needs. Selector 0 returns the fragment's view model
 * provider factory, and the else branch returns a ScreenResultCallback over a TalvaVioViewModel.
 * Selectors 1 to 5 perform a side effect and return Unit. A target of the wrong type fails with
 * ClassCastException at invoke time, not at construction.
 */
package app.housing.observers

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.callbacks2.ScreenResultCallback
import app.deeplink.AppUtils
import app.housing.ui.LocationSortDialogFragment
import app.talvavio.TalvaVioViewModel
import contentfeed.ContentFeedViewModel
import no.talvevex.obosapp.scenes.housing.HousingFrontPageFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFragment
import no.talvevex.obosapp.scenes.profile.settings.SettingsFragment
import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController

// Runs the action chosen by [selector] on [target]
class DelegatingAction(val selector: Int, val target: Any): () -> Any {
    override fun invoke(): Any {
        when(selector) {
            0 -> { val target = target as BrideDexFragment
                    return target.defaultViewModelProviderFactory }
            1 -> { val target = target as SettingsFragment
                        val bundle = Bundle()
                        // NavController.navigate throws IllegalArgumentException for an action the
                        // current destination cannot resolve, so the guard below turns that case
                        // into a no-op.
                        val navigator = target.findNavController()
                        // Only navigate when the current screen offers this action
                        if (navigator.currentDestination?.getAction(2131296375) != null) {
                            navigator.navigate(2131296375, bundle, null, null)
                        }
                        return Unit }
            2 -> { val target = target as ContentFeedViewModel
                        target.fetchContentFeed(true)
                        return Unit }
            3 -> { val target = target as LocationSortDialogFragment
                        val adapter = target.adapter
                        if (adapter != null) {
                            adapter.selectedItem = target.previousSelectedItem
                            adapter.notifyDataSetChanged()
                        }
                        return Unit }
            // Setting false notifies Compose readers of this state so they recompose.
            4 -> { val target = target as MutableState<Boolean>
                    target.value = false
                    return Unit }
            5 -> { val target = target as HousingFrontPageFragment
                        target.navigator.logEvent(AnalyticsEvent.HOUSING_ONH_OPEN, null)
                        AppUtils.navigateTo(target.findNavController(), 2131296330)
                        return Unit }
            else -> { val target = target as TalvaVioViewModel
                    return ScreenResultCallback(2, target) }
        }
    }
}
