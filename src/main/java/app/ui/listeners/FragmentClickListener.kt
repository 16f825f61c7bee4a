/*
 * A click listener whose caseId picks one of three actions on target, which is cast to the
 * fragment type that case expects. A target of the wrong type throws ClassCastException. Case 0
 * navigates from PreemptionFragment. Case 1 logs a search event built from HousingFilterFragment's
 * view model, then navigates up. Any other caseId restores PreemptionCameraFragment's capture
 * controls. The clicked view is not used.
 */
package app.ui.listeners

import app.analytics.AnalyticsEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseBindingFragment
import no.talvevex.obosapp.databinding.FragmentPreemptionCameraBinding
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.preemption.PreemptionFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.HousingAdFilterItem
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionCameraFragment
import app.region.RegionNode
import app.deeplink.navigateIfDestinationExists
import app.deeplink.truncate

// Click handler shared by several fragments; caseId selects the action.
class FragmentClickListener(val target: BaseBindingFragment<*>, val caseId: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // A caseId other than 0 or 1 reaches the camera branch.
        when (caseId) {
            0 -> (target as PreemptionFragment).findNavController()
                .navigateIfDestinationExists(R.id.actionToOnlineSales)

            1 -> (target as HousingFilterFragment).run {
                // Each multi-value field is joined with commas and lowercased with the default
                // locale. Building types and regions are also sorted and truncated. Sorting types
                // are sorted but not truncated. Room counts keep chip order and are neither sorted
                // nor truncated. debt_included is passed as its own value rather than as text,
                // while the prices go through toString.
                analyticsLogger.logListSearchEvent(
                    AnalyticsEvent.PREEMPTION_SEARCH,
                    hashMapOf(
                        "search_query" to viewModel.searchText.truncate(),
                        "price_min" to viewModel.minPrice.toString(),
                        "price_max" to viewModel.maxPrice.toString(),
                        "debt_included" to viewModel.includeDebt,
                        "building_type" to viewModel.buildingTypeChips
                            .map { (it.item as? HousingAdFilterItem.BuildingType)?.type?.name.toString() }
                            .sortedBy { it }
                            .joinToString(",")
                            .lowercase(Locale.getDefault())
                            .truncate(),
                        "sorting_type" to viewModel.sortingChips
                            .mapNotNull { (it.item as? HousingAdFilterItem.SortingOrder)?.type?.name }
                            .sortedBy { it }
                            .joinToString(",")
                            .lowercase(Locale.getDefault()),
                        "regions" to viewModel.selectedRegionNodes
                            .mapNotNull { (it as? RegionNode.Region)?.name ?: (it as? RegionNode.SubRegion)?.name }
                            .sortedBy { it }
                            .joinToString(",")
                            .lowercase(Locale.getDefault())
                            .truncate(),
                        "room_count" to viewModel.roomCountChips
                            .mapNotNull { (it.item as? HousingAdFilterItem.RoomCount)?.type?.name }
                            .joinToString(",")
                            .lowercase(Locale.getDefault())
                    )
                )
                // The logging call runs first, so the event reflects the filters the user is
                // leaving with.
                findNavController().navigateUp()
            }

            else -> (target as PreemptionCameraFragment).run {
                (binding as FragmentPreemptionCameraBinding?)?.captureButton?.isEnabled = true
                // Runs after the capture button is enabled again. The binding cast allows null, so
                // when the fragment has no view the button step is skipped, but toggleViews still
                // runs.
                toggleViews()
            }
        }
    }
}
