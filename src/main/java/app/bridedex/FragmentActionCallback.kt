/*
 * Runs one of several parameterless actions picked by caseIndex, with target cast to the type that
 * case expects. A mismatched index and target fails the cast when invoke runs, not when the object
 * is built. The cases copy UI state into a view model and then run a debouncer or filter, force a
 * refetch, reset a Compose flag, navigate, or log analytics and open a URL. All of them return
 * Unit except case 5, which returns the fragment's default view model factory.
 */
package app.bridedex

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.deeplink.AppUtils
import app.person.PersonViewModel
import no.talvevex.obosapp.R
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.confirmation.ElteLinConfirmationFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmContactInfoFragment

class FragmentActionCallback(
    val caseIndex: Int,
    val target: Any,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                val fragment = target as HousingFilterFragment
                // The chips are copied into the view model before the debouncer runs, the same
                // order used in case 6.
                fragment.viewModel.buildingTypeChips = fragment.buildingTypeExpanded.getValue()
                fragment.searchDebouncer.run()
                Unit
            }
            1 -> {
                val fragment = target as PreemptionConfirmContactInfoFragment
                // The flag is set even when the navigation below does not happen.
                fragment.pendingLoad = true
                val args = Bundle()
                val nav = fragment.findNavController()
                val destination = nav.currentDestination
                // Navigation happens only if the current destination defines this id as an action,
                // so a call from any other destination is skipped and navigate does not throw for
                // an unknown action.
                if (destination?.getAction(R.id.confirmBeforePurchaseFragment) != null) {
                    nav.navigate(
                        resId = R.id.confirmBeforePurchaseFragment,
                        args = args,
                        navOptions = null,
                        navigatorExtras = null,
                    )
                }
                Unit
            }
            2 -> {
                (target as MutableState<Boolean>).value = false
                Unit
            }
            3 -> {
                val personViewModel = target as PersonViewModel
                personViewModel.fetchSubscriptions(
                    force = true,
                )
                Unit
            }
            4 -> {
                val benefitFragment = target as BenefitFragment
                val benefitViewModel =
                    benefitFragment.benefitsViewModel
                benefitViewModel.fetchBenefits(force = true)
                Unit
            }
            5 -> {
                val fragment = target as TalvaVioFragment
                // This is the only case here that returns a value instead of Unit, so callers can
                // use this index as a supplier.
                fragment.defaultViewModelProviderFactory
            }
            6 -> {
                val fragment = target as ZallaTraFilterFragment
                // The chosen items are copied to the view model before the debounced search runs.
                fragment.viewModel.selectedGroupFilters = fragment.selectedRegionsAdapter.selectedItems()
                fragment.debouncer.run()
                Unit
            }
            7 -> {
                val fragment = target as ElteLinConfirmationFragment
                val detail = fragment.args.urlForBidding

                // When the bidding detail has no URL, nothing is logged or opened.
                detail.url?.let { url ->
                    Analytics.logEvent(
                        amplitude = ObosMedlemApplication.amplitude,
                        event = Analytics.Event.OnhEltelinPurchaseConfirm,
                        params = arrayOf(
                            Analytics.Property.BiddingType to detail.urlType?.toString(),
                            Analytics.Property.Url to url,
                        ).filter { it.second != null }.toMap(),
                    )
                    fragment.viewModelFactory.logEvent(
                        AnalyticsEvent.ONH_ELTELIN_PURCHASE_CONFIRM,
                        mapOf(
                            "bidding_type" to (detail.urlType ?: ""),
                            "url" to url,
                        ),
                    )

                    // The URL opens only after both events have been logged.
                    AppUtils.openUrl(fragment, url)
                }
                Unit
            }
            else -> {
                // Every index other than 0 to 7, including negative ones, reaches this branch.
                val fragment = target as SalesAssignmentsFragment
                // The fragment's query is copied first because filterAssignments takes no argument
                // and filters on the view model's field.
                fragment.viewModel.searchQuery = fragment.searchQuery
                fragment.viewModel.filterAssignments()
                Unit
            }
        }
}
