package no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingActivity
import app.bindings.MainScreenBinding
import app.bindings.PriceFilterBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.decoration.OrientedSpacingDecoration
import filters.FilterAdapter
import zallatra.list.FilterItem
import talvavio.HousingFilterType
import app.talvavio.TalvaVioViewModel
import talvavio.HousingTypeKind
import app.talvavio.ProjectFilterState
import talvavio.PurchaseModelOption
import talvavio.RoomCount
import talvavio.TextResource
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID
import app.filter.listeners.FilterStateObserver
import listeners.FilterSummaryObserver
import app.filter.listeners.PriceRangeObserver
import listeners.SortChangedObserver
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.main.MainActivity
import app.region.RegionNode
import selection.SelectionLists
import app.ui.components.ButtonAlign
import app.deeplink.AppUtils
import app.deeplink.ThrottledRunner

class ZallaTraFilterFragment :
    BottomSheetDialogFragment(),
    BaseBindingActivity.BackBlocker {

  var binding: MainScreenBinding? = null
  var includeBinding: PriceFilterBinding? = null
  val viewModel: TalvaVioViewModel by navGraphViewModels(R.id.scene_main_root) {
    defaultViewModelProviderFactory
  }

  val selectedRegionsAdapter = FilterAdapter(useSubOption = true)
  val housingTypesAdapter = FilterAdapter(useSubOption = true)
  val featuresAdapter = FilterAdapter(useSubOption = false)

  /**
   * Lazy because resources can only be read once the fragment is attached. It uses the first
   * locale of the configuration.
   */
  val priceFormat = lazy {
    NumberFormat.getIntegerInstance(resources.configuration.locales[0])
  }

  /**
   * Matches every non-digit character, for stripping price input down to digits.
   */
  val digitsFilter = Regex("[^\\d]")
  var minPrice: Long? = null
  var maxPrice: Long? = null

  /**
   * Calls within 200 ms are merged into one. The result is handed to the UI thread, and it is
   * dropped if the fragment has no activity.
   */
  val debouncer: ThrottledRunner = ThrottledRunner(200L) {
    activity?.runOnUiThread(viewModel::onFilterChanged)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      setOnShowListener {
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (this.activity as? MainActivity)?.let { it.blocker = this }
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(
      R.layout.housing_project_filter_bottom_sheet,
      container,
      false)
    val binding = MainScreenBinding.bind(view).also {
      this.binding = it
    }
    includeBinding = binding.priceFilter
    return view
  }

  override fun onDestroyView() {
    // Bindings are dropped before super so the destroyed view is not kept alive by this fragment.
    includeBinding = null
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.run {
      this.submitButton?.apply {
        text = getString(R.string.housingfilterview_button_showresults)
        align = ButtonAlign.FULL_WIDTH
        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 16.dp)
        onClick = {
          dismiss()
        }
      }
    }
    viewModel.sortOptionState.observe(viewLifecycleOwner, FilterStateObserver(this))
    viewModel.priceRange.observe(viewLifecycleOwner, PriceRangeObserver(this))
    viewModel.filterSummary.observe(viewLifecycleOwner, FilterSummaryObserver(this))
    // A reset clears the cached min and max prices.
    viewModel.resetEvent.observe(viewLifecycleOwner) {
      minPrice = null
      maxPrice = null
    }
    viewModel.sortChangedEvent.observe(viewLifecycleOwner, SortChangedObserver(this))

    val filterViewModel = viewModel
    val filterState = filterViewModel.sortOptionState
    // Options are built only on the first showing. Once the state is Loaded, the cached lists are
    // emitted again below so observers get the current selection without a rebuild.
    if (filterState.value == null || filterState.value !is ProjectFilterState.Loaded) {
      // Builds the filter options from the loaded projects
      val regions = ArrayList<RegionNode>()
      val projects = filterViewModel.projects
      val previews = projects.value
      if (previews != null) {
        for (preview in previews) {
          // Previews without a region name add no region entry.
          if (preview.region?.name == null) {
            continue
          }
          if (preview.region.subRegion?.name != null) {
            val name = preview.region.subRegion.name
            // A sub-region is attached only when no region already holds a sub-region of that
            // name. Otherwise the preview falls through and only its region is added.
            if (regions.none { region -> (region as RegionNode.Region).subRegions.any { it.name == name } }) {
              TalvaVioViewModel.addRegion(
                regions,
                preview.region.name,
                RegionNode.SubRegion(UUID.randomUUID().toString(), preview.region.subRegion.name)
              )
              continue
            }
          }
          TalvaVioViewModel.addRegion(regions, preview.region.name, null)
        }
      }
      // Every node here is cast to Region, so the list must hold only Region nodes.
      regions.sortBy { (it as RegionNode.Region).name }
      for (region in regions) {
        (region as RegionNode.Region).subRegions.sortBy { it.name }
      }

      // Oslo goes first, below the entry for all regions
      val osloIndex = regions.indexOfFirst {
        (it as RegionNode.Region).name.lowercase(Locale.getDefault()) == "oslo"
      }
      // Index -1 means Oslo is absent, and 0 means it is already first, so neither needs a move.
      if (osloIndex > 0) {
        val oslo = regions[osloIndex]
        regions.removeAt(osloIndex)
        regions.add(0, oslo)
      }
      val allRegionsName = TalvaVioViewModel.ALL_REGIONS_NAME
      // Inserted after Oslo is moved, so the order is: all regions, Oslo, then the rest by name.
      regions.add(0, RegionNode.Region(UUID.randomUUID().toString(), allRegionsName))
      filterViewModel.regions = regions
      // Region selection starts empty each time the region list is rebuilt.
      filterViewModel.setSelectedRegions(emptyList())
      filterViewModel.refreshRegionSelection()

      // The "all" item always stays first. Distinct types follow in the order they are first met
      // across projects.
      val housingTypeFilters = mutableListOf(filterViewModel.allHousingTypesItem)
      val housingTypeItems = projects.value
        ?.flatMap { it.housingTypes ?: emptyList() }
        ?.distinct()
        ?.map { type ->
          FilterItem(HousingFilterType.HousingType(HousingTypeKind.Standard, type), TextResource.Text(type))
        }
      if (!housingTypeItems.isNullOrEmpty()) {
        housingTypeFilters.addAll(housingTypeItems)
      }
      filterViewModel.housingTypeFilters = housingTypeFilters

      val featureFilters = mutableListOf(filterViewModel.allFeaturesItem)
      val features = projects.value
        ?.flatMap { it.features ?: emptyList() }
        ?.distinct()
      val featureItems = features
        ?.map { feature ->
          FilterItem(
            HousingFilterType.PurchaseModel(PurchaseModelOption.fromName(feature.name ?: "")),
            TextResource.Text(feature.name ?: "")
          )
        }
        ?.filter { (it.type as HousingFilterType.PurchaseModel).model != PurchaseModelOption.UNKNOWN }
      if (!featureItems.isNullOrEmpty()) {
        featureFilters.addAll(featureItems)
      }
      filterViewModel.featureFilters = featureFilters

      filterViewModel.roomFilters = listOf(
        filterViewModel.allRoomsItem,
        FilterItem(HousingFilterType.Rooms(RoomCount.ONE), TextResource.Res(2131952104)),
        FilterItem(HousingFilterType.Rooms(RoomCount.TWO), TextResource.Res(2131952106)),
        FilterItem(HousingFilterType.Rooms(RoomCount.THREE), TextResource.Res(2131952105)),
        FilterItem(HousingFilterType.Rooms(RoomCount.FOUR), TextResource.Res(2131952103)),
      )
      filterViewModel.regionsData.value = regions
      filterState.value = ProjectFilterState.Loaded(
        regions,
        filterViewModel.housingTypeFilters,
        filterViewModel.featureFilters,
        filterViewModel.roomFilters,
        SelectionLists.toList(filterViewModel.selectedFilters),
        filterViewModel.sortSelection.order,
        filterViewModel.presetFilters,
        filterViewModel.extraFilters,
      )
      return
    }
    filterState.value = ProjectFilterState.Loaded(
      filterViewModel.regions,
      filterViewModel.housingTypeFilters,
      filterViewModel.featureFilters,
      filterViewModel.roomFilters,
      SelectionLists.toList(filterViewModel.selectedFilters),
      filterViewModel.sortSelection.order,
      filterViewModel.presetFilters,
      filterViewModel.extraFilters,
    )
  }

  override fun onResume() {
    super.onResume()
    AppUtils.onFragmentResumed(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    AppUtils.onFragmentDestroyed(this)
    (this.activity as? MainActivity)?.let { it.blocker = null }
  }

  /**
   * This sheet never blocks back navigation.
   */
  override fun isBlocking(): Boolean {
    return false
  }

  companion object {

    @JvmStatic
    fun setupRecyclerView(view: RecyclerView, adapter: FilterAdapter) {
      view.adapter = adapter
      // Removing the animation keeps item changes from animating the whole list.
      view.animation = null
      // Filter chips scroll horizontally.
      view.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
      view.addItemDecoration(
        OrientedSpacingDecoration(
          view.context,
          2131099742,
          false
        )
      )
    }
  }
}
