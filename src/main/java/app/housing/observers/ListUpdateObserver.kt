/*
 * Routes list and state updates to one of three fragments, chosen by kind. Kind 0 replaces the
 * housing ads list and makes the content visible. Kind 1 loads region nodes into the region filter
 * adapter and copies the adapter's resulting selection back to the view model. Any other kind
 * enables or disables the report send button according to the ReportState.
 */
package app.housing.observers

import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseBindingFragment
import databinding.FragmentHousingSearchBinding
import app.region.RegionNode
import app.bindings.ReportInterestBinding
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestFragment
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ReportState
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.HousingAdListItem
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.selectregion.HousingFilterSelectRegionFragment

class ListUpdateObserver(
    val owner: BaseBindingFragment<*>,
    val kind: Int
) : Observer<Any?> {

    // kind 0: housing search, 1: region filter, any other value: report interest screen.
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<*>
                val frag = owner as BrideDexFragment
                frag.housingAdsListAdapter.also {
                    // filterIsInstance drops elements of other types, including nulls, instead of
                    // failing, so a mixed list shows only its HousingAdListItem entries.
                    it.items = list.filterIsInstance<HousingAdListItem>()
                    it.notifyDataSetChanged()
                }
                (frag.binding as FragmentHousingSearchBinding?)?.contentView?.visibility = View.VISIBLE
            }

            1 -> {
                val list = value as List<*>
                val frag = owner as HousingFilterSelectRegionFragment
                val vm = frag.viewModel
                val selVM = vm.selectedRegionViewState

                val adapter = frag.adapter
                // The items must be set before the selection is read on the next line, so that the
                // view model receives the selection computed for the new regions.
                adapter.setItems(list.filterIsInstance<RegionNode>(), selVM)
                vm.setSelectedRegions(adapter.getSelectedItems())
            }

            else -> {
                val state = value as ReportState
                val frag = owner as ZallaTraReportInterestFragment
                val binding = frag.binding as ReportInterestBinding?
                if (state is ReportState.Idle) {
                    binding?.sendButton?.enable = false
                } else {
                    binding?.sendButton?.enable = true
                }
            }
        }
    }
}
