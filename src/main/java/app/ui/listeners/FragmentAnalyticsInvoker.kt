/*
 * A zero-argument function object that casts target per caseId and runs one step on it. Cases 0 to
 * 4 navigate, fetch a housing ad, return the filter price inputs, pop the back stack or refetch a
 * member service inquiry. Any other caseId treats target as a ZallaTraFilterFragment: it turns the
 * view model's filter state into analytics parameters, logs them, then navigates up. A target of
 * the wrong type throws ClassCastException.
 */
package app.ui.listeners

import app.address.ContactMemberServiceViewModel
import app.analytics.AnalyticsEvent
import androidx.navigation.fragment.findNavController
import app.callbacks2.AbortReportBaseFragment
import app.talvavio.FilterLabel
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.preemption.PreemptionFragment
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment
import app.region.RegionNode
import app.deeplink.navigateIfDestinationExists
import app.deeplink.truncate

// Runs the fragment or view model action selected by caseId.
class FragmentAnalyticsInvoker(val caseId: Int, val target: Any) : () -> Any? {

    override operator fun invoke(): Any? = when (caseId) {
        0 -> {
            (target as PreemptionFragment).findNavController()
                .navigateIfDestinationExists(R.id.action_orderPackageFragment)
            Unit
        }

        1 -> {
            (target as HousingAdFragment).run {
                // Prefers crmCaseNumber. When that is null the numeric caseNumber is sent as text,
                // so caseNumber 42 becomes "42".
                getViewModel().fetchHousingAd(navArgs.let {
                    it.crmCaseNumber ?: it.caseNumber.toString()
                })
            }
            Unit
        }

        // When filterBinding is null the returned list still has two entries, both null.
        2 -> (target as HousingFilterFragment).filterBinding.let {
            listOf(it?.minPriceInput, it?.maxPriceInput)
        }

        3 -> (target as AbortReportBaseFragment<*>).run {
            // With inclusive false the given destination stays on top. If it is not on the back
            // stack, nothing is popped, and the dialog is still dismissed.
            findNavController().popBackStack(2131296736, false)
            abortDialog?.dismiss()
            Unit
        }

        4 -> {
            (target as ContactMemberServiceViewModel).fetchMemberServiceInquiry(true)
            Unit
        }

        else -> (target as ZallaTraFilterFragment).run {
            val projectsViewModel = viewModel
            // Only Region and SubRegion nodes add a name, and other nodes are dropped. Sorting
            // happens before lowercasing, so the order is case-sensitive: ["Oslo", "Akershus"]
            // gives "akershus,oslo".
            val regionNames = viewModel.currentFilters
                .mapNotNull { (it as? RegionNode.Region)?.name ?: (it as? RegionNode.SubRegion)?.name }
                .sortedBy { it }
                .joinToString(",")
                .lowercase(Locale.getDefault())
                .truncate()
            val purchaseModelNames = viewModel.selectedGroupFilters
                .map {
                    // A TextLabel gives its text and a ResourceLabel its string resource. Any
                    // other label falls back to the fixed resource id.
                    val label = it.label
                    (label as? FilterLabel.TextLabel)?.text
                        ?: getString((label as? FilterLabel.ResourceLabel)?.resId ?: 2131951955)
                }
                .sortedBy { it }
                .joinToString(",")
                .lowercase(Locale.getDefault())
                .truncate()
            // The event is logged before navigateUp, while the fragment and its view model are
            // still current.
            projectsViewModel.analyticsLogger.logListSearchEvent(
                AnalyticsEvent.ONH_PROJECT_APPLY_FILTER,
                hashMapOf(
                    "search_query" to viewModel.searchQuery.truncate(),
                    "price_min" to viewModel.minPrice.toString(),
                    "price_max" to viewModel.maxPrice.toString(),
                    "regions" to regionNames,
                    "purchase_models" to purchaseModelNames
                )
            )
            findNavController().navigateUp()
            Unit
        }
    }
}
