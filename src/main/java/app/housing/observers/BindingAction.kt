/*
 * Packs several unrelated zero-argument callbacks into one type: invoke picks a branch by selector
 * and casts target to the class that branch expects. Selectors 0 to 6 act on a fragment or view
 * model and return Unit. Any other value builds and returns a SwitchLambda over a
 * TalvaVioViewModel without running it. Selector and target must match, because a wrong target
 * throws ClassCastException when invoked, not when constructed.
 */
package app.housing.observers

import app.analytics.AnalyticsEvent
import app.deeplink.AppUtils
import app.housing.ui.LocationSortDialogFragment
import app.talvavio.TalvaVioViewModel
import androidx.navigation.fragment.findNavController
import no.talvevex.obosapp.databinding.FragmentRegisteredPreemptionsBinding
import app.ui.components.SwitchLambda
import contentfeed.ContentFeedViewModel
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.scenes.housing.HousingFrontPageFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFragment
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsFragment
import no.talvevex.obosapp.scenes.preemption.starredpreemption.StarredPreemptionsFragment
import no.talvevex.obosapp.scenes.profile.settings.SettingsFragment
import no.talvevex.obosapp.views.viewstate.MessageHidden

// Runs the action chosen by [selector] on [target]
class BindingAction(val selector: Int, val target: Any): () -> Any {
    override fun invoke(): Any {
        when(selector) {
            0 -> { val target = target as BrideDexFragment
                   val viewModel = target.viewModel
                   // The query is copied into the view model before doFilter runs, so filtering
                   // sees the fragment's current text.
                   viewModel.searchText = target.searchQuery
                   viewModel.doFilter()
                   return Unit
            }
            1 -> { val target = target as RegisteredPreemptionsFragment
                   // Binding and handler are reached through safe calls, so a null binding or
                   // handler leaves the message state unchanged.
                   val registeredPreemptionsBinding = target.binding as FragmentRegisteredPreemptionsBinding?
                   registeredPreemptionsBinding?.viewStateHandler?.setState(MessageHidden)
                   return Unit }
            // Same steps as selector 0, applied to a StarredPreemptionsFragment.
            2 -> { val target = target as StarredPreemptionsFragment
                        val viewModel = target.viewModel
                        viewModel.searchText = target.searchQuery
                        viewModel.doFilter()
                        return Unit }
            3 -> { val target = target as SettingsFragment
                        target.logger.logEvent(AnalyticsEvent.OPEN_APP_TERMS, null)
                        val code = AppCountryCode.NORWAY
                        // The analytics event is logged first, then the terms URL is read from
                        // remote config and opened from the fragment.
                        val string = target.remoteConfig.getString("url_app_terms")
                        AppUtils.openUrl(target, string)
                        return Unit }
            4 -> { val target = target as ContentFeedViewModel
                        target.fetchContentFeed(true)
                        return Unit }
            5 -> { val target = target as LocationSortDialogFragment
                        val adapter = target.adapter
                        // Without an adapter nothing is reset. Otherwise the selection reverts to
                        // previousSelectedItem and notifyDataSetChanged redraws the list.
                        if (adapter != null) {
                            adapter.selectedItem = target.previousSelectedItem
                            adapter.notifyDataSetChanged()
                        }
                        return Unit }
            6 -> { val target = target as HousingFrontPageFragment
                        target.navigator.logEvent(AnalyticsEvent.HOUSING_PREEMPTION_OPEN, null)
                        AppUtils.navigateTo(target.findNavController(), 2131296333)
                        return Unit }
            else -> { val target = target as TalvaVioViewModel
                    return SwitchLambda(3, target) }
        }
    }
}
