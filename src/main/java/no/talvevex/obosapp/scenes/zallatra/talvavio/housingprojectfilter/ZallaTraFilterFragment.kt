/*
 * Shows a bottom-sheet filter for housing projects, backed by a view model shared across the
 * brideDexNav navigation graph. On view creation it either builds the filter choices once from the
 * loaded project list (regions with sub-regions, housing types, purchase-model features and room
 * counts) and stores them on the view model, or republishes the choices already stored there. Both
 * paths post a Loaded state to sortOptionState, whose observer was attached just before. The
 * fragment registers itself as MainActivity's back blocker in onCreate and clears that in
 * onDestroy.
 */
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
import app.talvavio.FilterLabel
import app.talvavio.FilterOption
import app.talvavio.HousingFilter
import app.talvavio.NumberOfRoomsType
import app.talvavio.PurchaseModel2
import app.talvavio.TalvaVioViewModel
import app.talvavio.ProjectFilterState
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID
import app.filter.listeners.FilterStateObserver
import listeners.FilterSummaryObserver
import app.filter.listeners.PriceRangeObserver
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.main.MainActivity
import app.region.RegionNode
import app.talvavio.label
import app.ui.components.ButtonAlign
import app.deeplink.ThrottledRunner

/**
 * Registered with MainActivity as its blocker, but isBlocking always returns false, so it never
 * holds back navigation.
 */
class ZallaTraFilterFragment :
    BottomSheetDialogFragment(),
    BaseBindingActivity.BackBlocker {

  /**
   * Both bindings are non-null only between onCreateView and onDestroyView, so any code that reads
   * them must tolerate null.
   */
  var binding: MainScreenBinding? = null
  var includeBinding: PriceFilterBinding? = null
  /**
   * Because the view model outlives this sheet, choices built on the first open are still present
   * when the sheet reopens, which is what lets onViewCreated skip rebuilding them.
   */
  val viewModel: TalvaVioViewModel by navGraphViewModels(R.id.brideDexNav) {
    defaultViewModelProviderFactory
  }

  /**
   * Region and housing-type adapters use sub-options; the feature adapter does not.
   */
  val selectedRegionsAdapter = FilterAdapter(useSubOption = true)
  val housingTypesAdapter = FilterAdapter(useSubOption = true)
  val featuresAdapter = FilterAdapter(useSubOption = false)

  /**
   * Lazy because resources need an attached context; the locale is fixed at first use.
   */
  val priceFormat = lazy {
    NumberFormat.getIntegerInstance(resources.configuration.locales[0])
  }

  /**
   * Matches every character that is not a digit.
   */
  val digitsFilter = Regex("[^\\d]")
  /**
   * A null price bound means no bound is set; both are cleared on each reset event.
   */
  var minPrice: Long? = null
  var maxPrice: Long? = null

  /**
   * The block runs viewModel.onFilterChanged on the UI thread and does nothing if the fragment has
   * no activity.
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
    // setStyle must run before the dialog is created, so it belongs in onCreate rather than later.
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
    includeBinding = binding.priceFilterContainer
    return view
  }

  override fun onDestroyView() {
    includeBinding = null
    binding = null
    // Bindings are dropped before super so the destroyed view is not kept reachable through them.
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.run {
      this.myViewButtons.apply {
        text = getString(R.string.housingfilterview_button_showresults)
        align = ButtonAlign.FULL_WIDTH
        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 16.dp)
        onClick = {
          viewModel.doFilter()
        }
      }
    }
    // Each observer receives this fragment.
    viewModel.sortOptionState.observe(viewLifecycleOwner, FilterStateObserver(this))
    viewModel.priceRange.observe(viewLifecycleOwner, PriceRangeObserver(this))
    viewModel.filterSummary.observe(viewLifecycleOwner, FilterSummaryObserver(this))
    viewModel.resetEvent.observe(viewLifecycleOwner) {
      minPrice = null
      maxPrice = null
    }

    val filterViewModel = viewModel
    val filterState = filterViewModel.sortOptionState
    // Builds the choices only when no Loaded state exists yet; otherwise the stored lists are
    // reused below.
    if (filterState.value == null || filterState.value !is ProjectFilterState.Loaded) {
      // Builds the filter options from the loaded projects
      val regions = ArrayList<RegionNode.Region>()
      val projects = filterViewModel.allProjects
      val previews = projects.value
      if (previews != null) {
        for (preview in previews) {
          // Projects without a region name add nothing.
          if (preview.region?.name == null) {
            continue
          }
          if (preview.region.subRegion?.name != null) {
            val name = preview.region.subRegion.name
            // A sub-region name is attached only the first time it appears in any region. Example:
            // two projects in region A with sub-region X give one call with a new SubRegion X,
            // then a second call with null for the repeat.
            if (regions.none { region -> (region as RegionNode.Region).subRegions.any { it.label == name } }) {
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
      // Regions are sorted by label, then each region's sub-regions are sorted as well.
      regions.sortBy { it.label }
      for (region in regions) {
        (region as RegionNode.Region).subRegions.sortBy { it.label }
      }

      // Oslo goes first, below the entry for all regions
      val osloIndex = regions.indexOfFirst {
        it.label.lowercase(Locale.getDefault()) == "oslo"
      }
      // Index 0 is already first and -1 means absent, so only a positive index moves. Example:
      // [Bergen, Oslo, Trondheim] becomes [Oslo, Bergen, Trondheim] before the all-regions entry
      // is put in front.
      if (osloIndex > 0) {
        val oslo = regions[osloIndex]
        regions.removeAt(osloIndex)
        regions.add(0, oslo)
      }
      val allRegionsName = TalvaVioViewModel.ALL_FILTER_LABEL
      // The all-regions entry gets a fresh random id on each build.
      regions.add(0, RegionNode.Region(UUID.randomUUID().toString(), allRegionsName))
      filterViewModel.filterChoices = regions
      // Clears any region selection, so a rebuild starts with nothing selected.
      filterViewModel.updateSelectedRegions(emptyList())

      // The view model's salesCardFilter always stays first, followed by distinct housing types in
      // the order first seen.
      val housingTypeFilters = mutableListOf(filterViewModel.salesCardFilter)
      val housingTypeItems = projects.value
        ?.flatMap { it.housingTypes ?: emptyList() }
        ?.distinct()
        ?.map { type ->
          FilterItem(HousingFilter.HousingType(FilterOption.NoneOption, type), FilterLabel.TextLabel(type))
        }
      if (!housingTypeItems.isNullOrEmpty()) {
        housingTypeFilters.addAll(housingTypeItems)
      }
      filterViewModel.housingTypeFilters = housingTypeFilters

      val featureFilters = mutableListOf(filterViewModel.projectGroupFilter)
      val features = projects.value
        ?.flatMap { it.features ?: emptyList() }
        ?.distinct()
      // Null feature names become empty strings, and features that map to UNKNOWN are dropped, so
      // unrecognised purchase models never appear.
      val featureItems = features
        ?.map { feature ->
          FilterItem(
            HousingFilter.PurchaseModel(PurchaseModel2.fromName(feature.name ?: "")),
            FilterLabel.TextLabel(feature.name ?: "")
          )
        }
        ?.filter { (it.filter as HousingFilter.PurchaseModel).type != PurchaseModel2.UNKNOWN }
      if (!featureItems.isNullOrEmpty()) {
        featureFilters.addAll(featureItems)
      }
      filterViewModel.featureFilters = featureFilters

      // Room options are fixed rather than derived from projects, with allTypesFilter first.
      filterViewModel.roomFilters = listOf(
        filterViewModel.allTypesFilter,
        FilterItem(HousingFilter.NumberOfRooms(NumberOfRoomsType.ONE), FilterLabel.ResourceLabel(2131952104)),
        FilterItem(HousingFilter.NumberOfRooms(NumberOfRoomsType.TWO), FilterLabel.ResourceLabel(2131952106)),
        FilterItem(HousingFilter.NumberOfRooms(NumberOfRoomsType.THREE), FilterLabel.ResourceLabel(2131952105)),
        FilterItem(HousingFilter.NumberOfRooms(NumberOfRoomsType.FOUR), FilterLabel.ResourceLabel(2131952103)),
      )
      filterViewModel.activeFilters.value = regions
      filterState.value = ProjectFilterState.Loaded(
        regions,
        filterViewModel.housingTypeFilters,
        filterViewModel.featureFilters,
        filterViewModel.roomFilters,
        listOf(filterViewModel.selectedSalesTypeFilter),
        filterViewModel.sortSelection.sortingOrder,
        filterViewModel.selectedGroupFilters,
        filterViewModel.selectedSalesCardFilters,
      )
      // Returns so the reuse path below does not overwrite the freshly built state.
      return
    }
    // Reuses the lists stored on the view model from an earlier build.
    filterState.value = ProjectFilterState.Loaded(
      filterViewModel.filterChoices,
      filterViewModel.housingTypeFilters,
      filterViewModel.featureFilters,
      filterViewModel.roomFilters,
      listOf(filterViewModel.selectedSalesTypeFilter),
      filterViewModel.sortSelection.sortingOrder,
      filterViewModel.selectedGroupFilters,
      filterViewModel.selectedSalesCardFilters,
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    (this.activity as? MainActivity)?.let { it.blocker = null }
  }

  override fun isBlocking(): Boolean {
    return false
  }

  companion object {

    @JvmStatic
    fun setupRecyclerView(view: RecyclerView, adapter: FilterAdapter) {
      view.adapter = adapter
      view.itemAnimator = null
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
