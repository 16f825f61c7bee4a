package no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.analytics.AnalyticsLogger
import app.bindings.HousingFilterBinding
import app.bindings.PriceFilterBinding
import app.bridedex.FragmentObserver
import app.bridedex.HousingFilterClickListener
import app.deeplink.ThrottledRunner
import app.filterchips.FilterChipAdapter
import app.housing.listeners.HousingObserver
import app.housing.listeners.HousingObserver2
import app.housing.listeners.PreemptionStateObserver
import app.housing.observers.HousingFragmentObserver
import app.injection.HousingFilterFragmentBase
import app.region.RegionNode
import app.ui.actions.FragmentCallback
import app.ui.listeners.FragmentActionInvoker
import app.ui.listeners.FragmentAnalyticsInvoker
import java.util.Locale
import java.util.UUID
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFilterState
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexResult
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel
import no.talvevex.obosapp.scenes.preemption.bridedex.HousingAdListItem
import no.talvevex.obosapp.views.ObosPriceInput

/**
 * The filter of the ad search: sort order, room count, building type, regions and price range,
 * with the number of matching ads on the button that leads back to the results.
 */
class HousingFilterFragment : HousingFilterFragmentBase<HousingFilterBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HousingFilterBinding =
        HousingFilterBinding::inflate

    /** Shared with the ad search and the region picker of the same graph. */
    val viewModel: BrideDexViewModel by navGraphViewModels(R.id.housing_search_graph) { defaultViewModelProviderFactory }

    lateinit var analyticsLogger: AnalyticsLogger

    // Filters again once the choices have stopped changing for a moment.
    val searchDebouncer = ThrottledRunner(300L) { viewModel.doFilter() }

    val sortingOrderExpanded = FilterChipAdapter()
    val roomCountExpanded = FilterChipAdapter()
    val buildingTypeExpanded = FilterChipAdapter(multiSelect = true)

    val filterBinding: PriceFilterBinding?
        get() = binding?.priceFilter

    var minPrice = 0L
    var maxPrice = 0L
    val numberFromTextRegex = Regex("[^0-9]")

    // The two price inputs, so a tap outside them can take their focus away.
    @Suppress("UNCHECKED_CAST")
    val lazyAdapter = lazy { FragmentAnalyticsInvoker(2, this).invoke() as List<ObosPriceInput?> }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        baseViewModel = viewModel

        binding?.filterTitle?.text = getString(R.string.housing_search_filter_title)
        binding?.closeButton?.setOnClickListener { FragmentActionInvoker(2, this).invoke() }
        binding?.resetText?.setOnClickListener { FragmentCallback(2, this).invoke() }
        binding?.filterContent?.setOnClickListener(HousingFilterClickListener(0, this))

        viewModel.searchFilterState.observe(viewLifecycleOwner, HousingFragmentObserver(this, 1))
        viewModel.housingFilterState.observe(viewLifecycleOwner, HousingObserver(this, 1))
        viewModel.resultCount.observe(viewLifecycleOwner, HousingObserver2(this, 1))
        viewModel.regionFilterText.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        viewModel.filtersReset.observe(viewLifecycleOwner, PreemptionStateObserver(this, 1))

        // The region list is built once, from the ads the search has loaded.
        if (viewModel.searchFilterState.value !is BrideDexFilterState.Loaded) {
            viewModel.regionNodes.value = buildRegions()
        }
        viewModel.searchFilterState.value = BrideDexFilterState.Loaded(
            regions = viewModel.regionNodes.value ?: emptyList(),
            selectedSortingOrder = viewModel.sortingChips,
            selectedRoomFilter = viewModel.roomCountChips,
            buildingTypeFilter = viewModel.buildingTypeChips,
        )
        viewModel.updateFilterState()
        viewModel.setSelectedRegions(viewModel.selectedRegionNodes)
    }

    /**
     * Counties hold the municipalities or districts that the ads name, as the region filter
     * matches them; "Alle" comes first and stands for every region.
     */
    private fun buildRegions(): List<RegionNode> {
        val regions = ArrayList<RegionNode>()
        val previews = (viewModel.searchResult.value as? BrideDexResult.Success)?.housingAds
            ?.filterIsInstance<HousingAdListItem.Regular>()?.map { it.housingAdPreview } ?: emptyList()
        for (preview in previews) {
            val parent = (if (preview.district == null) preview.county else preview.municipality ?: preview.county) ?: continue
            val sub = preview.district ?: preview.municipality
            if (sub != null && !BrideDexViewModel.containsSubRegion(sub, regions)) {
                BrideDexViewModel.addRegion(regions, parent, RegionNode.SubRegion(UUID.randomUUID().toString(), sub))
            } else {
                BrideDexViewModel.addRegion(regions, parent, null)
            }
        }
        regions.sortBy { (it as RegionNode.Region).name.lowercase(Locale.getDefault()) }
        regions.forEach { region -> (region as RegionNode.Region).subRegions.sortBy { it.name } }
        regions.add(0, RegionNode.Region(UUID.randomUUID().toString(), "Alle"))
        return regions
    }

    fun onNavigateBack() = findNavController().navigateUp()
}
