/*
 * Loads a list of property project previews, filters them against the user's current selections,
 * sorts them by the chosen order and turns the result into list rows. fetchTalvaVio stores the
 * fetched list in allProjects and a filtered, sorted copy in filteredProjects. projectsMediator
 * watches both and rebuilds the rows through updateListItems on every change. The selections live
 * in plain fields plus priceRange, and the predicate objects read them each time doFilter,
 * onFilterChanged or a fetch runs. Each sort order is a chain of wrapping comparators: the
 * innermost key decides first, and each outer wrapper breaks the remaining ties with its own key.
 */
package app.talvavio

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsLogger
import app.base.BaseViewModel
import app.comparators.NullsLastComparator
import app.data.ZallaTraSource
import app.deeplink.AppUtils
import app.deeplink.formatDayMonth
import app.region.RegionNode
import app.region.SelectedRegionViewState
import app.deeplink.PermissionState
import app.deeplink.SingleLiveEvent
import zallatra.list.FilterItem
import zallatra.list.SelectableItem
import java.util.Locale
import java.util.UUID
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.enums.ZallaTraGroupType
import no.talvevex.obosapp.models.zallatra.PriceRange
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import no.talvevex.obosapp.models.eltelin.SalesCardType

/**
 * zallaTraService is the only data source used here, called from fetchTalvaVio through runAsync
 * with the token that runAsync passes in.
 */
class TalvaVioViewModel(val zallaTraService: ZallaTraSource) :
    BaseViewModel() {
    /**
     * Read by DistanceComparator on every comparison, so it must be set before sortProjects runs
     * for the DISTANCE order to have any effect.
     */
    var userLocation: Location? = null
    /**
     * Kept within 0..maxPrice by updateMinPrice and reaches observers only through
     * publishPriceRange.
     */
    var minPrice: Long = 0
    /**
     * Must be assigned before updateListItems builds a header row, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferenceStorage: PermissionState

    lateinit var analyticsLogger: AnalyticsLogger
    /**
     * Size of the last fetched list; updateListItems compares it with the shown project count to
     * set showsAllPreviews.
     */
    var previewCount = 0
    /**
     * Loading while a request runs, Empty after a successful load, Failure on error; fetchTalvaVio
     * reads it to decide whether to fetch at all.
     */
    val fetchState: MutableLiveData<ProjectsLoadState> = MutableLiveData()
    val sortOptionState: MutableLiveData<ProjectFilterState> = MutableLiveData()
    /**
     * Emitted only by doFilter and carries the selections that produced the current filtered list.
     */
    val prinoTro = SingleLiveEvent<PrinoTroDto>()
    /**
     * Holds the unfiltered list from the last fetch; it is never sorted here, and its size tells
     * updateListItems whether a given list is filtered.
     */
    val allProjects = MutableLiveData<List<PropertyProjectPreview>>()
    /**
     * Each refresh writes this twice, first the unsorted filter result and then the sorted list,
     * so the mediator rebuilds the rows twice.
     */
    val filteredProjects = MutableLiveData<List<PropertyProjectPreview>>()
    /**
     * Whichever source changed last supplies the list; right after a fetch the rows are first
     * built from allProjects and then from the filtered list.
     */
    val projectsMediator =
        MediatorLiveData<List<ProjectListItem>>().also { mediator ->
            mediator.addSource(allProjects) { updateListItems(mediator, this, it) }
            mediator.addSource(filteredProjects) { updateListItems(mediator, this, it) }
        }
    val activeFilters: MutableLiveData<List<RegionNode>> = MutableLiveData()
    var filterChoices: List<RegionNode> = emptyList()
    /**
     * Written by updateSelectedRegions with the sorted region labels, or Empty when no region is
     * chosen.
     */
    val filterSummary = MutableLiveData<FilterSummary>()
    /**
     * Labels of these nodes are matched against each project's region and sub-region names by
     * RegionMatchPredicate.
     */
    var currentFilters: List<RegionNode> = emptyList()
    /**
     * Stays null until publishPriceRange first runs; while it is null, PriceMatchPredicate accepts
     * every project.
     */
    val priceRange: MutableLiveData<PriceRange> = MutableLiveData()
    var roomFilters: List<FilterItem> = emptyList()
    var housingTypeFilters: List<FilterItem> = emptyList()
    var featureFilters: List<FilterItem> = emptyList()
    var livingAreaFilters: List<FilterItem> = emptyList()

    var salesStatusFilters = listOf<FilterItem>()
    /**
     * The default equals the 10000000 cap used by setPriceRange and publishPriceRange, so the
     * initial range has no upper bound.
     */
    var maxPrice: Long = 10000000L
    /**
     * Matched case-insensitively as a substring by matchesSearch.
     */
    var searchQuery: String = ""
    val resetEvent = SingleLiveEvent<Boolean>()
    /**
     * Fired by doFilter only when the filter result contains at least one project.
     */
    val filterAppliedEvent = SingleLiveEvent<Any>()
    val sortChangedEvent = SingleLiveEvent<Boolean>()
    /**
     * Default housing-type selection; because its option is AnyOption, HousingTypeMatchPredicate
     * accepts every project.
     */
    val salesCardFilter =
        FilterItem(
            HousingFilter.HousingType(FilterOption.AnyOption),
            FilterLabel.ResourceLabel(R.string.filters_applied_all),
        )

    /**
     * Default purchase-model selection; because it is ALL, PurchaseModelMatchPredicate accepts
     * every project.
     */
    val projectGroupFilter =
        FilterItem(
            HousingFilter.PurchaseModel(
                PurchaseModel2.ALL,
            ),
            FilterLabel.ResourceLabel(R.string.filters_applied_all),
        )
    /**
     * Default room selection; ALL makes RoomsMatchPredicate accept every project.
     */
    val allTypesFilter = FilterItem(HousingFilter.NumberOfRooms(NumberOfRoomsType.ALL), FilterLabel.ResourceLabel(R.string.filters_applied_all))
    var selectedGroupFilters: List<FilterItem> = listOf(projectGroupFilter)
    var selectedSalesCardFilters: List<FilterItem> = listOf(salesCardFilter)
    /**
     * Read by sortProjects to choose the comparator chain; FEATURED until changed.
     */
    var sortSelection: SelectableItem = SelectableItem(SortingOrder.FEATURED)
    var selectedSalesTypeFilter = allTypesFilter

    /**
     * The region picker's expanded and checked rows, kept while the filter is open again.
     */
    var sortPreference: SelectedRegionViewState? = null
    val statusOptions = lazy {
        emptyList<FilterItem>()
    }
    val priceOptions = lazy {
        emptyList<FilterItem>()
    }
    val areaOptions = lazy {
        emptyList<FilterItem>()
    }
    val roomOptions = lazy {
        emptyList<FilterItem>()
    }
    val typeOptions = lazy {
        emptyList<FilterItem>()
    }

    val ownershipOptions = lazy {
        emptyList<FilterItem>()
    }

    /**
     * One selectable item per SortingOrder entry, in declaration order.
     */
    val sortedOptions = lazy {
        SortingOrder.entries.map {
            SelectableItem(it)
        }
    }

    // Every predicate must accept a project for it to stay in the filtered list.
    val salesPredicates = lazy {
        // A project stays only if every predicate accepts it. The unit predicates narrow the
        // project's filteredSalesAssignments as they go.
        listOf<(PropertyProjectPreview) -> Boolean>(
            SearchMatchPredicate(this),
            RegionMatchPredicate(this),
            PurchaseModelMatchPredicate(this),
            HousingTypeMatchPredicate(this),
            RoomsMatchPredicate(this),
            PriceMatchPredicate(this),
        )
    }

    /**
     * A project matches when the query occurs in its name, region name, sub-region name, any
     * area's name (or that area's routeSegment when it has no name) or its routeSegment. For
     * example, the query "Park" becomes "park" and matches a project named "Green Park".
     */
    private fun matchesSearch(project: PropertyProjectPreview): Boolean {
        // The query and every field are lowercased with the same default locale, so the match
        // ignores case.
        val query = searchQuery.lowercase(Locale.getDefault())
        return (
            project.name?.lowercase(
                Locale.getDefault(),
            ) ?: ""
            ).contains(query) || (
            project.region?.name?.lowercase(Locale.getDefault())
                ?: ""
            ).contains(query) || (
            project.region?.subRegion?.name?.lowercase(
                Locale.getDefault(),
            ) ?: ""
            ).contains(query) || (
            project.areas != null && project.areas.isNotEmpty() &&
                project.areas.any { area ->
                    (
                        (area.name ?: area.routeSegment)?.lowercase(
                            Locale.getDefault(),
                        ) ?: ""
                        ).contains(query)
                }
            ) || project.routeSegment.lowercase(Locale.getDefault()).contains(query)
    }

    /**
     * Runs every predicate over all projects. Each project's filteredSalesAssignments is reset to
     * the full list first, so nothing narrowed by an earlier pass carries over.
     */
    private fun applyFilters(projects: List<PropertyProjectPreview>): List<PropertyProjectPreview> =
        projects.filter { project ->
            project.filteredSalesAssignments = project.elteLinPreviews
            // all stops at the first rejecting predicate, so filteredSalesAssignments reflects
            // only the predicates that ran before the rejection.
            salesPredicates.value.all { predicate -> predicate(project) }
        }

    /**
     * Filters, publishes the result and the selections behind it, then sorts; it does nothing
     * before the first successful fetch.
     */
    fun doFilter() {
        val projects: List<PropertyProjectPreview> = applyFilters(allProjects.value ?: return)

                if (projects.isNotEmpty()) filterAppliedEvent.value = true

                filteredProjects.value = projects
                // Bundles the room filter as a one-item list with the purchase-model and
                // housing-type selections and the current price range, which may still be null.
                prinoTro.value =
                    PrinoTroDto(
                        listOf(selectedSalesTypeFilter),
                        selectedGroupFilters,
                        selectedSalesCardFilters,
                        priceRange.value,
                    )
                // Runs after filteredProjects is assigned because sortProjects reads that value.
                sortProjects()
            }

    /**
     * A change in the filter sheet or the search text filters the list at once; unlike doFilter
     * it publishes no new filter, so nothing navigates.
     */
    fun onFilterChanged() {
        filteredProjects.value = applyFilters(allProjects.value ?: return)
        sortProjects()
        }

    /**
     * Stores the text and refilters at once, with no navigation event.
     */
    fun search(query: String) {
        searchQuery = query
        onFilterChanged()
    }

    /**
     * Falls back to allProjects when no filtered list exists yet; the sorted result is written to
     * filteredProjects either way.
     */
    fun sortProjects() {
        val list = filteredProjects.value ?: allProjects.value ?: return

        val sorted: List<PropertyProjectPreview> = when (sortSelection.sortingOrder) {
            SortingOrder.FEATURED -> {
                // FEATURED orders by firstUpcomingEventDate through NullsLastComparator, then puts
                // the later pastSortableDate first.
                list.sortedWith(
                    PastSortableFallbackComparator(FirstUpcomingEventComparator(NullsLastComparator())),
                )
            }
            SortingOrder.PRESALE -> {
                // PRESALE orders by sortablePresaleDeadlineDate, then by ascending
                // futureInitialSalesStartDate, then puts the later pastSortableDate first.
                list.sortedWith(
                    PresalePastSortableComparator(
                        PresaleDeadlineThenStartComparator(PresaleDeadlineComparator(NullsLastComparator())),
                    ),
                )
            }
            SortingOrder.CONSTRUCTION -> {
                // CONSTRUCTION orders by completion year, then by completion sortable, then by
                // parsed presaleStartDate, then by parsed initialSalesStartDate.
                list.sortedWith(
                    InitialSalesStartDateComparator(
                        PresaleStartDateComparator(ConstructionSortableComparator(ConstructionYearComparator(NullsLastComparator()))),
                    ),
                )
            }
            SortingOrder.DISTANCE -> {
                // DISTANCE orders by the distance in metres from userLocation to each project's
                // own geoLocation.
                list.sortedWith(
                    DistanceComparator(NullsLastComparator(), this),
                )
            }
        }
        // This assignment triggers projectsMediator to rebuild the rows.
        filteredProjects.value = sorted
    }

    fun fetchTalvaVio() {
        // The group is fixed to ALL, so every fetch requests the full list.
        val selectedGroup = ZallaTraGroupType.ALL
        val state = fetchState
        // Only a loaded list (Empty: no message left to show) skips the fetch; any other state,
        // including Loading, starts another request.
        if (state.value != null && state.value is ProjectsLoadState.Empty) return
        // Set before the request starts, so observers see Loading while it runs.
        state.value = ProjectsLoadState.Loading
        // The third lambda ignores the cause and always records NETWORKERROR.
        runAsync(
            { token: String -> zallaTraService.fetchTalvaVio(token, selectedGroup) },
            { projects: List<PropertyProjectPreview> ->
                previewCount = projects.size
                allProjects.value = projects
                // Applies the selections already made, including any made before the fetch
                // finished.
                filteredProjects.value = applyFilters(projects)
                sortProjects()
                // Once this is Empty, later calls to fetchTalvaVio return without fetching.
                fetchState.value = ProjectsLoadState.Empty
            },
            { fetchState.value = ProjectsLoadState.Failure(ObosHttpError.NETWORKERROR) },
        )
    }

    fun updateMinPrice(value: Long) {
        // Clamps into 0..maxPrice; with maxPrice at 5000000, 6000000 becomes 5000000 and -5
        // becomes 0.
        minPrice = if (value <= 0) 0 else if (value >= maxPrice) maxPrice else value
    }

    /**
     * A null bound leaves that bound unchanged. min is clamped against maxPrice as it stands
     * before this call applies max, so with maxPrice 3000000, calling (4000000, 8000000) gives
     * 3000000..8000000.
     */
    fun setPriceRange(min: Long?, max: Long?) {
        if (min != null) {
            val safeMin = if (min < 0) 0L else min
            updateMinPrice(safeMin)
        }
        if (max != null) {
            // Same cap as the maxPrice default and the check in publishPriceRange.
            val cap = 10000000L
            val clamped = if (max > cap) cap else max
            maxPrice = if (clamped > cap) cap else clamped
        }
        // Publishes even when both arguments are null, which re-emits the current range.
        publishPriceRange()
    }

    fun publishPriceRange() {
        // isAboveMax is true exactly when maxPrice is at the cap; 0..10000000 therefore makes
        // PriceMatchPredicate filter nothing.
        priceRange.value = PriceRange(minPrice, maxPrice, maxPrice == 10000000L)
    }

    /**
     * Stores the chosen regions and updates the summary, but does not refilter; a later doFilter
     * or onFilterChanged applies them.
     */
    fun updateSelectedRegions(filters: List<RegionNode>) {
        currentFilters = filters
        val summary: FilterSummary = if (filters.isNotEmpty()) {
            val names = currentFilters.map { node -> node.label }
            // Labels "Vest" and "Nord" give the summary "Nord, Vest".
            FilterSummary.Summary(names.sortedWith(StringComparator()).joinToString(", "))
        } else {
            FilterSummary.Empty
        }
        filterSummary.value = summary
    }

    /**
     * The deadline is cast to Comparable<Any>? so that NullsLastComparator can compare the two
     * values.
     */
    private class PresaleDeadlineComparator(private val comparator: NullsLastComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(a: PropertyProjectPreview, b: PropertyProjectPreview): Int = comparator.compare(
            a.salesStart?.sortablePresaleDeadlineDate as Comparable<Any>?,
            b.salesStart?.sortablePresaleDeadlineDate as Comparable<Any>?,
        )
    }

    /**
     * On a tie from the construction keys, orders by parsed presaleStartDate; compareValues puts a
     * null date before any date.
     */
    private class PresaleStartDateComparator(private val comparator: ConstructionSortableComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(o1: PropertyProjectPreview, o2: PropertyProjectPreview): Int {
            val baseResult = comparator.compare(o1, o2)
            return if (baseResult == 0) {
                val presaleStartDate1 = o1.salesStart?.presaleStartDate?.let { AppUtils.parseDate(it) }
                val presaleStartDate2 = o2.salesStart?.presaleStartDate?.let { AppUtils.parseDate(it) }
                compareValues(presaleStartDate1, presaleStartDate2)
            } else {
                baseResult
            }
        }
    }

    /**
     * Outermost wrapper of the CONSTRUCTION chain, so initialSalesStartDate is its last
     * tie-breaker; a null date sorts first.
     */
    private class InitialSalesStartDateComparator(private val comparator: PresaleStartDateComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(o1: PropertyProjectPreview, o2: PropertyProjectPreview): Int {
            val baseResult = comparator.compare(o1, o2)
            return if (baseResult == 0) {
                val firstDate1 =
                    o1.salesStart?.initialSalesStartDate?.let { AppUtils.parseDate(it) }
                val firstDate2 =
                    o2.salesStart?.initialSalesStartDate?.let { AppUtils.parseDate(it) }
                compareValues(firstDate1, firstDate2)
            } else {
                baseResult
            }
        }
    }

    /**
     * The arguments are swapped, so the later pastSortableDate comes first and a project without
     * one goes after those that have one.
     */
    private class PastSortableFallbackComparator(private val comparator: FirstUpcomingEventComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(o1: PropertyProjectPreview, o2: PropertyProjectPreview): Int {
            val baseResult = comparator.compare(o1, o2)
            return if (baseResult == 0) {
                val pastSortableDate2 = o2.salesStart?.pastSortableDate
                val pastSortableDate1 = o1.salesStart?.pastSortableDate
                compareValues(pastSortableDate2, pastSortableDate1)
            } else {
                baseResult
            }
        }
    }

    /**
     * Same descending pastSortableDate tie-break as PastSortableFallbackComparator, applied at the
     * end of the PRESALE chain.
     */
    private class PresalePastSortableComparator(private val comparator: PresaleDeadlineThenStartComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(o1: PropertyProjectPreview, o2: PropertyProjectPreview): Int {
            val baseResult = comparator.compare(o1, o2)
            return if (baseResult == 0) {
                val pastSortableDate2 = o2.salesStart?.pastSortableDate
                val pastSortableDate1 = o1.salesStart?.pastSortableDate
                compareValues(pastSortableDate2, pastSortableDate1)
            } else {
                baseResult
            }
        }
    }

    /**
     * Primary key of the FEATURED order.
     */
    private class FirstUpcomingEventComparator(private val comparator: NullsLastComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(a: PropertyProjectPreview, b: PropertyProjectPreview): Int = comparator.compare(
            a.salesStart?.firstUpcomingEventDate as Comparable<Any>?,
            b.salesStart?.firstUpcomingEventDate as Comparable<Any>?,
        )
    }

    /**
     * When completion years tie, compares constructionCompletion.sortable; a null value sorts
     * first.
     */
    private class ConstructionSortableComparator(
        private val comparator: ConstructionYearComparator,
    ) :
        Comparator<PropertyProjectPreview> {
        override fun compare(o1: PropertyProjectPreview, o2: PropertyProjectPreview): Int {
            val baseResult = comparator.compare(o1, o2)
            return if (baseResult == 0) {
                val sortable1 = o1.constructionCompletion?.sortable
                val sortable2 = o2.constructionCompletion?.sortable
                compareValues(sortable1, sortable2)
            } else {
                baseResult
            }
        }
    }

    /**
     * Primary key of the CONSTRUCTION order; the year goes through toInt before the comparison.
     */
    private class ConstructionYearComparator(private val comparator: NullsLastComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(a: PropertyProjectPreview, b: PropertyProjectPreview): Int = comparator.compare(
            a.constructionCompletion?.year?.let { it.toInt() } as Comparable<Any>?,
            b.constructionCompletion?.year?.let { it.toInt() } as Comparable<Any>?,
        )
    }

    /**
     * Computes both distances again on every comparison, using Location.distanceTo in metres. With
     * no userLocation, both distances are null and every pair is handed to NullsLastComparator as
     * two nulls.
     */
    private class DistanceComparator(
        private val comparator: NullsLastComparator,
        private val viewModel: TalvaVioViewModel,
    ) :
        Comparator<PropertyProjectPreview> {
        override fun compare(o1: PropertyProjectPreview, o2: PropertyProjectPreview): Int {
            val userLocation = viewModel.userLocation
            val geoLocation1 = o1.places?.self?.geoLocation?.asLocation
            val distanceToAsFloat =
                if (userLocation != null && geoLocation1 != null) userLocation.distanceTo(geoLocation1) else null

            val userLocation2 = viewModel.userLocation
            val geoLocation2 = o2.places?.self?.geoLocation?.asLocation
            val distanceToAsFloat2 =
                if (userLocation2 != null && geoLocation2 != null) userLocation2.distanceTo(geoLocation2) else null

            return comparator.compare(distanceToAsFloat as Comparable<Any>?, distanceToAsFloat2 as Comparable<Any>?)
        }
    }

    private class PresaleDeadlineThenStartComparator(private val comparator: PresaleDeadlineComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(o1: PropertyProjectPreview, o2: PropertyProjectPreview): Int {
            val baseResult = comparator.compare(o1, o2)
            return if (baseResult == 0) {
                val futureInitialSalesStartDate1 =
                    o1.salesStart?.futureInitialSalesStartDate
                val futureInitialSalesStartDate2 =
                    o2.salesStart?.futureInitialSalesStartDate
                compareValues(futureInitialSalesStartDate1, futureInitialSalesStartDate2)
            } else {
                baseResult
            }
        }
    }

    /**
     * Natural String order, which is case-sensitive: "Zeta" sorts before "alpha" because uppercase
     * letters have lower char codes.
     */
    class StringComparator : Comparator<String> {
        override fun compare(a: String, b: String): Int = compareValues(a, b)
    }

    private class SearchMatchPredicate(private val viewModel: TalvaVioViewModel) :
        (PropertyProjectPreview) -> Boolean {
        /**
         * A nested class can call the private matchesSearch of the view model it holds.
         */
        override fun invoke(project: PropertyProjectPreview): Boolean = viewModel.matchesSearch(project)
    }

    /**
     * A project matches when no region is chosen, or when its region or sub-region is one of the
     * chosen ones.
     */
    private class RegionMatchPredicate(private val viewModel: TalvaVioViewModel) :
        (PropertyProjectPreview) -> Boolean {
        override fun invoke(project: PropertyProjectPreview): Boolean {
            val names = viewModel.currentFilters.map { node -> node.label }
            // Matching uses labels only; a project without a region passes only when no region is
            // chosen.
            return names.isEmpty() || names.contains(project.region?.name) || names.contains(project.region?.subRegion?.name)
        }
    }

    /**
     * Unless ALL is among the chosen purchase models, only the units offering one of them are
     * kept, and a project left without units is dropped.
     */
    private class PurchaseModelMatchPredicate(private val viewModel: TalvaVioViewModel) :
        (PropertyProjectPreview) -> Boolean {
        override fun invoke(project: PropertyProjectPreview): Boolean {
            // Items whose filter is not a PurchaseModel are ignored.
            val models = viewModel.selectedGroupFilters.mapNotNull { (it.filter as? HousingFilter.PurchaseModel)?.type }
            if (models.isEmpty() || models.contains(PurchaseModel2.ALL)) return true
            // Narrows the list left by earlier predicates; a unit stays if any of its purchase
            // models equals the purchaseModel of a chosen type.
            project.filteredSalesAssignments = project.filteredSalesAssignments?.filter { unit ->
                unit.purchaseModels.any { model -> models.any { it.purchaseModel == model } }
            }
            // A project whose unit list is null or empty after narrowing is dropped.
            return !project.filteredSalesAssignments.isNullOrEmpty()
        }
    }

    /**
     * Unless all housing types are chosen, only the units whose housing type is one of the chosen
     * texts (case ignored) are kept, and a project left without units is dropped.
     */
    private class HousingTypeMatchPredicate(private val viewModel: TalvaVioViewModel) :
        (PropertyProjectPreview) -> Boolean {
        override fun invoke(project: PropertyProjectPreview): Boolean {
            val types = viewModel.selectedSalesCardFilters.mapNotNull { it.filter as? HousingFilter.HousingType }
            // Any AnyOption entry in the selection turns this filter off.
            if (types.isEmpty() || types.any { it.type == FilterOption.AnyOption }) return true
            project.filteredSalesAssignments = project.filteredSalesAssignments?.filter { unit ->
                types.any { it.text.equals(unit.housingType, ignoreCase = true) }
            }
            return !project.filteredSalesAssignments.isNullOrEmpty()
        }
    }

    /**
     * Keeps the units with the chosen number of rooms; FOUR also takes larger units.
     */
    private class RoomsMatchPredicate(private val viewModel: TalvaVioViewModel) :
        (PropertyProjectPreview) -> Boolean {
        override fun invoke(project: PropertyProjectPreview): Boolean {
            // A selection that is not a NumberOfRooms filter gives null, which accepts every
            // project.
            val rooms = (viewModel.selectedSalesTypeFilter.filter as? HousingFilter.NumberOfRooms)?.type
            if (rooms == null || rooms == NumberOfRoomsType.ALL) return true
            project.filteredSalesAssignments = project.filteredSalesAssignments?.filter { unit ->
                val count = unit.numberOfRooms ?: return@filter false
                // FOUR keeps units with 4 or 6 rooms; any other choice keeps only counts equal to
                // its rooms value.
                if (rooms == NumberOfRoomsType.FOUR) count >= 4 else count == rooms.rooms
            }
            return !project.filteredSalesAssignments.isNullOrEmpty()
        }
    }

    /**
     * Keeps the units priced within the chosen range; a range ending at the cap has no upper
     * bound. The full range filters nothing.
     */
    private class PriceMatchPredicate(private val viewModel: TalvaVioViewModel) :
        (PropertyProjectPreview) -> Boolean {
        override fun invoke(project: PropertyProjectPreview): Boolean {
            val range = viewModel.priceRange.value ?: return true
            if (range.minPrice <= 0 && range.isAboveMax) return true
            project.filteredSalesAssignments = project.filteredSalesAssignments?.filter { unit ->
                val price = unit.totalPrice ?: return@filter false
                // Both bounds are inclusive: with 2000000..4000000 below the cap, 4000000 stays
                // and 4000001 goes; at the cap, 9000000 stays.
                price >= range.minPrice && (range.isAboveMax || price <= range.maxPrice)
            }
            return !project.filteredSalesAssignments.isNullOrEmpty()
        }
    }

    companion object {
        const val ALL_FILTER_LABEL = "Alle"

        // Adds a region by name; an existing region with the same name only receives the sub-region.
        fun addRegion(
            regions: ArrayList<RegionNode.Region>,
            name: String,
            subRegion: RegionNode.SubRegion?,
        ) {
            // A new id is generated even when a region with this name already exists and the new
            // node is discarded.
            val id = UUID.randomUUID().toString()
            val region = RegionNode.Region(id, name)
            // The first region with an equal label receives the sub-region; a null sub-region
            // changes nothing.
            if (regions.any { it.label == name }) {
                val existing = regions.firstOrNull { it.label == name }
                if (subRegion != null && existing != null) {
                    existing.subRegions.add(subRegion)
                }
                return
            }
            if (subRegion != null) {
                region.subRegions.add(subRegion)
            }
            regions.add(region)
        }

        // Builds the list rows: projects for sale or coming for sale, headed by a summary row, or an empty row.
        fun updateListItems(
            mediator: MediatorLiveData<List<ProjectListItem>>,
            viewModel: TalvaVioViewModel,
            projects: List<PropertyProjectPreview>,
        ) {
            // Counts every project passed in, including those later hidden because their status is
            // unknown.
            val projectCount = projects.size
            val allProjects = viewModel.allProjects
            // Only sizes are compared, so a filtered list as long as the full one counts as
            // unfiltered, as does the list that arrives from allProjects itself.
            val isFilteredList = projects.size != allProjects.value?.size
            val items = projects.map { preview ->
                var salesInfo: LabelStatus? = null
                val salesCard = preview.salesCard
                if (salesCard != null) {
                    // A sales-start card gets a label only when it has a presale deadline; its
                    // start date may still be missing.
                    when (salesCard.type) {
                        SalesCardType.SALESSTART -> {
                            val preSaleDeadlineDate = salesCard.preSaleDeadlineDate
                            if (preSaleDeadlineDate != null) {
                                val deadline = AppUtils.formatDate(preSaleDeadlineDate)
                                val startDate = salesCard.preSaleStartDate?.formatDayMonth()
                                salesInfo = LabelStatus.Regular(SaleStatus.PreSale(startDate), deadline)
                            }
                        }
                        // Sales and information meetings both read salesMeeting.date; a meeting
                        // without a date gets no label.
                        SalesCardType.SALESMEETING -> {
                            val date = salesCard.salesMeeting?.date
                            if (date != null) {
                                salesInfo = LabelStatus.Regular(SaleStatus.Available, AppUtils.formatDate(date))
                            }
                        }
                        SalesCardType.INFORMATIONMEETING -> {
                            val date = salesCard.salesMeeting?.date
                            if (date != null) {
                                salesInfo = LabelStatus.Regular(
                                    SaleStatus.Completed,
                                    AppUtils.formatDate(date),
                                )
                            }
                        }
                    }
                }
                // Status strings are matched exactly and case-sensitively; any other value becomes
                // UNKNOWN.
                val status = when (preview.status) {
                    "ComingForSale" -> ProjectType.COMING_FOR_SALE
                    "ForSale" -> ProjectType.FOR_SALE
                    else -> ProjectType.UNKNOWN
                }
                ProjectListItem.Regular(preview, status, salesInfo, isFilteredList)
            }
            // UNKNOWN rows are dropped here, after projectCount has already counted them.
            val visibleItems = items.filter {
                it.type == ProjectType.COMING_FOR_SALE || it.type == ProjectType.FOR_SALE
            }
            val comingForSaleCount = visibleItems.count { it.projectPreview.status == "ComingForSale" }
            val forSaleCount = visibleItems.count { it.projectPreview.status == "ForSale" }
            val listItems = ArrayList<ProjectListItem>()
            listItems.addAll(visibleItems)
            // A header is added only when at least one row is visible; otherwise the list holds
            // the single Empty row.
            if (listItems.isNotEmpty()) {
                val previewCount = viewModel.previewCount
                // True when this list has as many projects as the last fetch returned.
                val showsAllPreviews = previewCount == projectCount
                // Sums the units left after the predicates narrowed each project.
                val filteredAssignmentCount = projects.sumOf { it.filteredSalesAssignments?.size ?: 0 }
                // Null before the first fetch, since allProjects has no value then.
                val totalAssignmentCount = allProjects.value?.sumOf { it.elteLinPreviews.size }
                val showHeaderInfo = !viewModel.sharedPreferenceStorage.isHeaderInfoHidden()
                // Inserted at index 0 so the header sits above every project row.
                listItems.add(
                    0,
                    ProjectListItem.NumMatchesHeader(
                        previewCount,
                        projectCount,
                        filteredAssignmentCount,
                        totalAssignmentCount,
                        showsAllPreviews,
                        showHeaderInfo,
                        comingForSaleCount,
                        forSaleCount,
                    ),
                )
            } else {
                listItems.add(ProjectListItem.Empty)
            }
            // One assignment publishes the complete row list to observers.
            mediator.value = listItems
        }
    }
}
