package app.talvavio

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsLogger
import app.base.BaseViewModel
import app.benefit.ui.MultiStateCallback
import app.benefit.ui.PropertyStateCallback
import app.comparators.NullsLastComparator
import app.data.ZallaTraSource
import app.region.RegionNode
import app.region.ToggleableItem
import app.deeplink.PermissionState
import app.deeplink.SingleLiveEvent
import app.util.StringFormat
import zallatra.list.FilterItem
import zallatra.list.SelectableItem
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.ZallaTraGroupType
import no.talvevex.obosapp.models.zallatra.PriceRange
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import no.talvevex.obosapp.models.eltelin.SalesCardType

class TalvaVioViewModel(val zallaTraService: ZallaTraSource) :
    BaseViewModel() {
    lateinit var toggleableItem: ToggleableItem
    var userLocation: Location? = null
    var minPrice: Long = 0
    lateinit var sharedPreferenceStorage: PermissionState

    lateinit var analyticsLogger: AnalyticsLogger
    var previewCount = 0
    val fetchState: MutableLiveData<ProjectsLoadState> = MutableLiveData()
    val sortOptionState: MutableLiveData<ProjectFilterState> = MutableLiveData()
    val prinoTro = MutableLiveData<PrinoTroDto>()
    val allProjects = MutableLiveData<List<PropertyProjectPreview>>()
    val filteredProjects = MutableLiveData<List<PropertyProjectPreview>>()
    /**
     * Either source changing rebuilds the list rows from whichever list was emitted last, so a new
     * allProjects replaces a filtered view until filtering runs again.
     */
    val projectsMediator =
        MediatorLiveData<List<ProjectListItem>>().also { mediator ->
            mediator.addSource(allProjects) { updateListItems(mediator, this, it) }
            mediator.addSource(filteredProjects) { updateListItems(mediator, this, it) }
        }
    val activeFilters: MutableLiveData<List<RegionNode>> = MutableLiveData()
    var filterChoices: List<RegionNode> = emptyList()
    val filterSummary = MutableLiveData<FilterSummary>()
    var currentFilters: List<RegionNode> = emptyList()
    val priceRange: MutableLiveData<PriceRange> = MutableLiveData()
    var roomFilters: List<FilterItem> = emptyList()
    var livingAreaFilters: List<FilterItem> = emptyList()

    var salesStatusFilters = listOf<FilterItem>()
    /**
     * Matches the cap used in setPriceRange and publishPriceRange; keep the three equal.
     */
    var maxPrice: Long = 10000000L
    var searchQuery: String = ""
    val resetEvent = SingleLiveEvent<Boolean>()
    val filterAppliedEvent = SingleLiveEvent<Any>()
    val sortChangedEvent = SingleLiveEvent<Boolean>()
    val salesCardFilter =
        FilterItem(
            ProjectFilter.BySalesCard(SalesCardOption.All),
            UiText.Resource(R.string.filters_applied_all),
        )

    val projectGroupFilter =
        FilterItem(
            ProjectFilter.ByPurchaseModel(
                PurchaseModel.ALL,
            ),
            UiText.Resource(R.string.filters_applied_all),
        )
    val allTypesFilter = FilterItem(ProjectFilter.ByHousingType(HousingType.ALL), UiText.Resource(R.string.filters_applied_all))
    var selectedGroupFilters: List<FilterItem> = listOf(projectGroupFilter)
    var selectedSalesCardFilters: List<FilterItem> = listOf(salesCardFilter)
    /**
     * FEATURED is the default order until the user picks another.
     */
    var sortSelection: SelectableItem = SelectableItem(SortingOrder.FEATURED)
    var selectedSalesTypeFilter = allTypesFilter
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

    val sortedOptions = lazy {
        // One option per SortingOrder entry, in declaration order.
        SortingOrder.entries.map {
            SelectableItem(it)
        }
    }

    // Every predicate must accept a project for it to stay in the filtered list.
    val salesPredicates = lazy {
        // A project stays only if every predicate accepts it; here the search match is the only
        // one.
        listOf<(PropertyProjectPreview) -> Boolean>(SearchMatchPredicate(this))
    }

    /**
     * Matching is case-insensitive in the default locale. An empty query matches every project
     * because contains("") is true. Null names become "" and so match only the empty query.
     * Example: query "Oslo" matches a region named "Oslo Vest".
     */
    private fun matchesSearch(project: PropertyProjectPreview): Boolean {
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

    fun doFilter() {
        // Nothing is emitted until allProjects has a value.
        var projects: List<PropertyProjectPreview> = allProjects.value ?: return

        CoroutineScope(mainScope).launch {
            val tempList = ArrayList<PropertyProjectPreview>()
            for (project in projects) {
                // Each project's filteredSalesAssignments is reset to the full list before the
                // predicates run, so nothing narrowed by an earlier pass carries over.
                project.filteredSalesAssignments = project.elteLinPreviews
                val predicates = salesPredicates.value
                val matchesAll = predicates.all { predicate -> predicate(project) }
                if (matchesAll) {
                    tempList.add(project)
                }
            }
            projects = tempList

            withContext(ioDispatcher) {
                // The event fires only when at least one project matches; an empty result still
                // publishes the empty list.
                if (projects.isNotEmpty()) filterAppliedEvent.value = true

                // sortProjects below assigns filteredProjects again, so the mediator rebuilds the
                // rows twice: once in filter order and once sorted.
                filteredProjects.value = projects
                prinoTro.value =
                    PrinoTroDto(
                        listOf(selectedSalesTypeFilter),
                        selectedGroupFilters,
                        selectedSalesCardFilters,
                        priceRange.value,
                    )
                sortProjects()
            }
        }
    }

    fun sortProjects() {
        // Sorts the filtered list when present, otherwise all projects; with neither set it does
        // nothing.
        val list = filteredProjects.value ?: allProjects.value ?: return

        // In each chain the innermost comparator decides first and each outer one only breaks its
        // ties. FEATURED orders by first upcoming event, then pastSortableDate newest first.
        // PRESALE orders by presale deadline, then future initial sales start, then
        // pastSortableDate newest first. CONSTRUCTION orders by year, then completion sortable,
        // then presale start, then initial sales start. sortedWith is stable, so full ties keep
        // their current order.
        val sorted: List<PropertyProjectPreview> = when (sortSelection.sortOrder) {
            SortingOrder.FEATURED -> {
                list.sortedWith(
                    PastSortableFallbackComparator(FirstUpcomingEventComparator(NullsLastComparator())),
                )
            }
            SortingOrder.PRESALE -> {
                list.sortedWith(
                    PresalePastSortableComparator(
                        PresaleDeadlineThenStartComparator(PresaleDeadlineComparator(NullsLastComparator())),
                    ),
                )
            }
            SortingOrder.CONSTRUCTION -> {
                list.sortedWith(
                    InitialSalesStartDateComparator(
                        PresaleStartDateComparator(ConstructionSortableComparator(ConstructionYearComparator(NullsLastComparator()))),
                    ),
                )
            }
            SortingOrder.DISTANCE -> {
                list.sortedWith(
                    DistanceComparator(NullsLastComparator(), this),
                )
            }
        }
        filteredProjects.value = sorted
    }

    fun fetchTalvaVio() {
        val selectedGroup = ZallaTraGroupType.ALL
        val state = fetchState
        // Only a Loaded state skips the fetch; any other state, including Loading, starts another
        // request.
        if (state.value != null && state.value is ProjectsLoadState.Loaded) return
        state.value = ProjectsLoadState.Loading
        runAsync(
            { token: String -> zallaTraService.fetchTalvaVio(token, selectedGroup) },
            MultiStateCallback(3, this),
            PropertyStateCallback(2, this),
        )
    }

    fun updateMinPrice(value: Long) {
        // Clamps into 0..maxPrice. Example: with maxPrice 5000000, 7000000 becomes 5000000 and
        // -100 becomes 0.
        minPrice = if (value <= 0) 0 else if (value >= maxPrice) maxPrice else value
    }

    fun setPriceRange(min: Long?, max: Long?) {
        // A null bound leaves that bound unchanged. min is clamped against maxPrice as it stands
        // before this call's max is applied.
        if (min != null) {
            val safeMin = if (min < 0) 0L else min
            updateMinPrice(safeMin)
        }
        if (max != null) {
            // Upper bound for max, the same cap as the maxPrice default and the check in
            // publishPriceRange.
            val cap = 10000000L
            val clamped = if (max > cap) cap else max
            maxPrice = if (clamped > cap) cap else clamped
        }
        publishPriceRange()
    }

    fun publishPriceRange() {
        // The third value is true exactly when maxPrice equals the 10000000 cap.
        priceRange.value = PriceRange(minPrice, maxPrice, maxPrice == 10000000L)
    }

    fun updateSelectedRegions(filters: List<RegionNode>) {
        currentFilters = filters
        val summary: FilterSummary = if (filters.isNotEmpty()) {
            val names = currentFilters.map { node ->
                when (node) {
                    is RegionNode.Region -> node.name
                    is RegionNode.SubRegion -> node.name
                }
            }
            // Names use natural String order, so uppercase sorts before lowercase. Example:
            // ["Oslo", "Bergen"] gives "Bergen, Oslo". An empty selection gives
            // FilterSummary.Empty.
            FilterSummary.Summary(names.sortedWith(StringComparator()).joinToString(", "))
        } else {
            FilterSummary.Empty
        }
        filterSummary.value = summary
    }

    private class PresaleDeadlineComparator(private val comparator: NullsLastComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(a: PropertyProjectPreview, b: PropertyProjectPreview): Int = comparator.compare(
            a.salesStart?.sortablePresaleDeadlineDate,
            b.salesStart?.sortablePresaleDeadlineDate,
        )
    }

    private class PresaleStartDateComparator(private val comparator: ConstructionSortableComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(o1: PropertyProjectPreview, o2: PropertyProjectPreview): Int {
            val baseResult = comparator.compare(o1, o2)
            return if (baseResult == 0) {
                val presaleStartDate1 = o1.salesStart?.presaleStartDate?.let { StringFormat.parseDate(it) }
                val presaleStartDate2 = o2.salesStart?.presaleStartDate?.let { StringFormat.parseDate(it) }
                compareValues(presaleStartDate1, presaleStartDate2)
            } else {
                baseResult
            }
        }
    }

    private class InitialSalesStartDateComparator(private val comparator: PresaleStartDateComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(o1: PropertyProjectPreview, o2: PropertyProjectPreview): Int {
            val baseResult = comparator.compare(o1, o2)
            return if (baseResult == 0) {
                val firstDate1 =
                    o1.salesStart?.initialSalesStartDate?.let { StringFormat.parseDate(it) }
                val firstDate2 =
                    o2.salesStart?.initialSalesStartDate?.let { StringFormat.parseDate(it) }
                compareValues(firstDate1, firstDate2)
            } else {
                baseResult
            }
        }
    }

    private class PastSortableFallbackComparator(private val comparator: FirstUpcomingEventComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(o1: PropertyProjectPreview, o2: PropertyProjectPreview): Int {
            val baseResult = comparator.compare(o1, o2)
            return if (baseResult == 0) {
                val pastSortableDate2 = o2.salesStart?.pastSortableDate
                val pastSortableDate1 = o1.salesStart?.pastSortableDate
                // compareValues ranks null below any value. With the arguments reversed this gives
                // newest first, with missing dates last.
                compareValues(pastSortableDate2, pastSortableDate1)
            } else {
                baseResult
            }
        }
    }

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

    private class FirstUpcomingEventComparator(private val comparator: NullsLastComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(a: PropertyProjectPreview, b: PropertyProjectPreview): Int = comparator.compare(
            a.salesStart?.firstUpcomingEventDate,
            b.salesStart?.firstUpcomingEventDate,
        )
    }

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

    private class ConstructionYearComparator(private val comparator: NullsLastComparator) :
        Comparator<PropertyProjectPreview> {
        override fun compare(a: PropertyProjectPreview, b: PropertyProjectPreview): Int = comparator.compare(
            a.constructionCompletion?.year?.let { it.toInt() },
            b.constructionCompletion?.year?.let { it.toInt() },
        )
    }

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

            // distanceTo gives metres. A missing user or project location yields null, so without
            // userLocation every distance is null.
            return comparator.compare(distanceToAsFloat, distanceToAsFloat2)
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

    class StringComparator : Comparator<String> {
        /**
         * Plain lexicographic comparison by UTF-16 code unit, not locale-aware.
         */
        override fun compare(a: String, b: String): Int = compareValues(a, b)
    }

    private class SearchMatchPredicate(private val viewModel: TalvaVioViewModel) :
        (PropertyProjectPreview) -> Boolean {
        /**
         * The view model is read on each call, so the searchQuery current at filtering time
         * applies.
         */
        override fun invoke(project: PropertyProjectPreview): Boolean = viewModel.matchesSearch(project)
    }

    companion object {
        const val ALL_FILTER_LABEL = "Alle"

        // Adds a region by name; an existing region with the same name only receives the sub-region.
        fun addRegion(
            regions: ArrayList<RegionNode.Region>,
            name: String,
            subRegion: RegionNode.SubRegion?,
        ) {
            // A fresh id is generated on every call, even when the name already exists and the new
            // region is discarded.
            val id = UUID.randomUUID().toString()
            val region = RegionNode.Region(id, name)
            // Name matching is exact and case-sensitive; a duplicate name only receives the
            // sub-region, if one is given.
            if (regions.any { it.name == name }) {
                val existing = regions.firstOrNull { it.name == name }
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
            val projectCount = projects.size
            val allProjects = viewModel.allProjects
            // Only sizes are compared, so a filter that keeps every project is treated as
            // unfiltered.
            val isFilteredList = projects.size != allProjects.value?.size
            val items = projects.map { preview ->
                var salesInfo: SalesCardInfo.Event? = null
                val salesCard = preview.salesCard
                if (salesCard != null) {
                    // salesInfo stays null when the date that card type needs is missing.
                    when (salesCard.type) {
                        SalesCardType.SALESSTART -> {
                            val preSaleDeadlineDate = salesCard.preSaleDeadlineDate
                            if (preSaleDeadlineDate != null) {
                                val deadline = StringFormat.formatLongDate(preSaleDeadlineDate)
                                val startDate = salesCard.preSaleStartDate?.let { StringFormat.formatShortDate(it) }
                                salesInfo = SalesCardInfo.Event(SalesCardEventType.PreSale(startDate), deadline)
                            }
                        }
                        SalesCardType.SALESMEETING -> {
                            val date = salesCard.salesMeeting?.date
                            if (date != null) {
                                salesInfo = SalesCardInfo.Event(SalesCardEventType.Meeting, StringFormat.formatLongDate(date))
                            }
                        }
                        SalesCardType.INFORMATIONMEETING -> {
                            val date = salesCard.salesMeeting?.date
                            if (date != null) {
                                salesInfo = SalesCardInfo.Event(
                                    SalesCardEventType.InformationMeeting,
                                    StringFormat.formatLongDate(date),
                                )
                            }
                        }
                    }
                }
                // Status strings must match exactly, including case.
                val status = when (preview.status) {
                    "ComingForSale" -> ProjectSaleStatus.COMING_FOR_SALE
                    "ForSale" -> ProjectSaleStatus.FOR_SALE
                    else -> ProjectSaleStatus.UNKNOWN
                }
                ProjectListItem.Project(preview, status, salesInfo, isFilteredList)
            }
            // Projects whose status is neither exact string are mapped to UNKNOWN above and
            // dropped here, so they never appear and are not counted in the two status totals.
            val visibleItems = items.filter {
                it.status == ProjectSaleStatus.COMING_FOR_SALE || it.status == ProjectSaleStatus.FOR_SALE
            }
            val comingForSaleCount = visibleItems.count { it.project.status == "ComingForSale" }
            val forSaleCount = visibleItems.count { it.project.status == "ForSale" }
            val listItems = ArrayList<ProjectListItem>()
            listItems.addAll(visibleItems)
            // The header goes at index 0 only when at least one row is visible; otherwise the list
            // is the single Empty row.
            if (listItems.isNotEmpty()) {
                val previewCount = viewModel.previewCount
                // projectCount includes projects dropped as UNKNOWN, so this compares against the
                // unfiltered input size.
                val showsAllPreviews = previewCount == projectCount
                // A null filteredSalesAssignments counts as 0. The total below is null when
                // allProjects has no value.
                val filteredAssignmentCount = projects.sumOf { it.filteredSalesAssignments?.size ?: 0 }
                val totalAssignmentCount = allProjects.value?.sumOf { it.elteLinPreviews.size }
                // sharedPreferenceStorage must be assigned before any non-empty list is built, or
                // this lateinit access throws.
                val showHeaderInfo = !viewModel.sharedPreferenceStorage.isHeaderInfoHidden()
                listItems.add(
                    0,
                    ProjectListItem.Header(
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
            mediator.value = listItems
        }
    }
}
