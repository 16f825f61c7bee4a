/*
 * Keeps a list of housing ads for a landing page and a followed-ads screen, and filters it on the
 * client by price, room count, building type, region and free text. Loaded previews enter through
 * setHousingAds, which sorts and caches them. doFilter then narrows that cache using the price
 * fields, the three chip lists, selectedRegionNodes and searchText, and publishes to
 * housingAdItems rather than searchResult. fetchHousingAds reuses a loaded result instead of
 * fetching again, while fetchStarredHousingAds always reloads through the same searchResult, so a
 * starred load replaces the landing page's cached ads. loadStarred attaches a forever-observer
 * that turns searchResult into UiState values, and onCleared detaches it.
 */
package no.talvevex.obosapp.scenes.preemption.bridedex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.data.HousingRepository
import app.deeplink.SingleLiveEvent
import app.filterchips.FilterChipItem
import app.housing.observers.ActionDispatcher
import app.housing.observers.CallbackDispatcher
import app.housing.observers.EventDispatcher
import app.housing.observers.HousingBuildingType
import app.housing.observers.HousingFilterState
import app.housing.observers.HousingRoomCount
import app.housing.observers.HousingSortingOrder
import app.housing.observers.StateMappingFunction
import app.region.RegionNode
import app.region.SelectedRegionViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.UUID
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.HousingAdPreview

class BrideDexViewModel(private val preemptionService: HousingRepository) : BaseViewModel() {
    var minPrice = 0L
        private set
    /**
     * 10,000,000 is the cap and also means "no upper limit": doFilter and updateFilterState both
     * treat a maxPrice equal to it as open-ended.
     */
    var maxPrice = 10000000L
        private set
    var includeDebt = false
    /**
     * Set by doFilter. It decides whether fetchHousingAds republishes the filtered list or the
     * unfiltered searchResult.
     */
    private var filterApplied = false
    /**
     * The last non-empty load, already sorted. doFilter always starts from this list, so filters
     * never stack on an earlier filter result.
     */
    private var allHousingAds: List<HousingAdPreview> = emptyList()
    private var filteredHousingAds: List<HousingAdPreview> = emptyList()
    val searchResult = MutableLiveData<BrideDexResult>()
    val resultCount = MutableLiveData<Int>()
    val searchFilterState = MutableLiveData<BrideDexFilterState>()
    var selectedRegionViewState: SelectedRegionViewState? = null
    private var regions: List<RegionNode> = emptyList()
    val regionNodes: MutableLiveData<List<RegionNode>> = MutableLiveData<List<RegionNode>>()
    val housingFilterState = MutableLiveData<HousingFilterState>()
    val regionFilterText = MutableLiveData<String>()
    var searchText: String = ""
    val filtersReset = SingleLiveEvent<Boolean>()
    /**
     * The output of filtering. searchResult only carries the unfiltered load and its Loading and
     * Failure states.
     */
    val housingAdItems = MutableLiveData<List<HousingAdListItem>>()
    val filterUpdated = SingleLiveEvent<Any>()

    /** The ads of the landing page: the rows of the last successful load, empty before one. */
    val housingAds: LiveData<List<HousingAdListItem>> =
        searchResult.map { (it as? BrideDexResult.Success)?.housingAds ?: emptyList() }

    /** The followed ads' screen state; refreshState carries the states of a pull-to-refresh. */
    val starredState = MutableLiveData<UiState>()
    val refreshState = MutableLiveData<UiState>()
    private var starredTarget: MutableLiveData<UiState>? = null
    /**
     * Translates each searchResult into a UiState and writes it to whichever LiveData loadStarred
     * last chose. While starredTarget is null, nothing is written.
     */
    private val starredResultObserver = Observer<BrideDexResult> { result ->
        starredTarget?.value = when (result) {
            is BrideDexResult.Loading -> UiState.Loading
            is BrideDexResult.Success -> UiState.Content(result.housingAds)
            is BrideDexResult.Failure -> when (result.error) {
                ObosHttpError.NETWORKERROR -> UiState.NoNetwork
                ObosHttpError.INTERNALERROR -> UiState.ErrorRetry
            }
        }
    }

    /**
     * The states of the followed-ads screen. The observer produces Loading, Content, NoNetwork and
     * ErrorRetry, and loadStarred produces NoLogin.
     */
    sealed class UiState {
        object Loading : UiState()
        object NoLogin : UiState()
        object ErrorRetry : UiState()
        object Unauthorized : UiState()
        object NoNetwork : UiState()
        data class Content(val starredSearches: List<HousingAdListItem>) : UiState()
    }

    var selectedRegionNodes: List<RegionNode> = emptyList()
        private set
    /**
     * Each list starts with one default chip. Sorting and room count read only the first chip,
     * while the building-type step reads every chip.
     */
    var sortingChips: List<FilterChipItem> = listOf(FilterChipItem(HousingAdFilterItem.SortingOrder(HousingSortingOrder.ADDED), ""))
    var roomCountChips: List<FilterChipItem> = listOf(FilterChipItem(HousingAdFilterItem.RoomCount(HousingRoomCount.ALL), ""))
    var buildingTypeChips: List<FilterChipItem> = listOf(FilterChipItem(HousingAdFilterItem.BuildingType(HousingBuildingType.ALL), ""))

    private fun sortHousingAds(housingAds: List<HousingAdPreview>): List<HousingAdPreview> {
        // Only the first chip counts. If it is not a SortingOrder, the ads fall back to ascending
        // deadline order.
        val sortOrder = sortingChips.map { it.item as? HousingAdFilterItem.SortingOrder }.firstOrNull()
        return if (sortOrder != null) {
            when(sortOrder.type) {
                HousingSortingOrder.ADDED -> housingAds.sortedWith(AdDateDescComparator())
                HousingSortingOrder.DEADLINE_ASC -> housingAds.sortedWith(DeadlineComparator())
                HousingSortingOrder.PRICE_LOW_HIGH -> housingAds.sortedWith(PriceComparator())
                HousingSortingOrder.PRICE_HIGH_LOW -> housingAds.sortedWith(PriceDescComparator())
            }
        } else {
            housingAds.sortedWith(DefaultDeadlineComparator())
        }
    }

    fun setHousingAds(housingAds: List<HousingAdPreview>) {
        if (housingAds.isEmpty()) {
            // An empty load shows a NoItem(false) placeholder and leaves allHousingAds as it was;
            // filtering shows NoItem(true) instead.
            searchResult.value = BrideDexResult.Success(housingAds = listOf(HousingAdListItem.NoItem(false)))
            resultCount.value = 0
            return
        }

        allHousingAds = sortHousingAds(housingAds)
        // A new load resets the filtered list to everything and does not re-run doFilter, so
        // earlier filters are not applied to it.
        filteredHousingAds = allHousingAds
        val result = allHousingAds.toListItems()
        searchResult.value = BrideDexResult.Success(housingAds = result)
        resultCount.value = housingAds.size
    }

    fun doFilter() {
        filterApplied = true
        CoroutineScope(mainDispatcher).launch {
            // Ads without a price, or without debt when debt is included, are always kept; an open-ended max price also keeps ads above it
            var filtered = allHousingAds.filter {
                // Example with includeDebt on: a price of 3,000,000 plus a debt of 1,000,000 is
                // checked as 4,000,000 against the range. With maxPrice at 10,000,000, a total of
                // 12,000,000 is still kept.
                if (it.price == null || (includeDebt && it.debt == null)) true else {
                    val price = if (includeDebt && it.debt != null) it.price + it.debt else it.price
                    (minPrice <= price && price <= maxPrice) || (price > maxPrice && maxPrice == 10000000L)
                }
            }

            // Keeps ads with at least the chosen number of rooms. For example, FOUR_OR_MORE keeps
            // an ad with 4.5 rooms, and ONE keeps every ad with one room or more.
            roomCountChips.map { it.item as? HousingAdFilterItem.RoomCount }.firstOrNull()?.let { roomCount ->
                val roomFilterCount = when(roomCount.type) {
                    HousingRoomCount.ALL -> null
                    HousingRoomCount.ONE -> 1f
                    HousingRoomCount.TWO -> 2f
                    HousingRoomCount.THREE -> 3f
                    HousingRoomCount.FOUR_OR_MORE -> 4f
                }

                if (roomFilterCount != null) {
                    filtered = filtered.filter { it.roomCount >= roomFilterCount }
                }

            }

            // Building types are matched by enum name against the ad's buildingType name. A chip
            // of type ALL anywhere in the list turns this step off.
            buildingTypeChips.mapNotNull { (it.item as? HousingAdFilterItem.BuildingType)?.type }.let { buildingTypes ->
                if(!buildingTypes.contains(HousingBuildingType.ALL)) {
                    val filteredTypes = buildingTypes.map { type -> type.name }
                    filtered = filtered.filter { filteredTypes.contains(it.buildingType.name) }
                }
            }

            // No selection, or a selected Region named "Alle", means every region passes.
            if (selectedRegionNodes.isNotEmpty() && !selectedRegionNodes.any { node ->
                    node is RegionNode.Region && node.name == "Alle"
                }) {

                val parentRegionNames = selectedRegionNodes.filterIsInstance<RegionNode.Region>().map { node -> node.name.lowercase(Locale.getDefault()) }
                val subRegionNames = selectedRegionNodes.filterIsInstance<RegionNode.SubRegion>().map { node -> node.name.lowercase(Locale.getDefault()) }

                filtered = filtered.filter {
                    // When an ad has no district, its county is matched against the parent names
                    // and its municipality against the sub-region names. When it has a district,
                    // its municipality (or county) is matched against the parent names and the
                    // district against the sub-region names.
                    val district = it.district ?: it.municipality
                    val municipality = if (it.district == null) it.county?.lowercase(Locale.getDefault()) else (it.municipality ?: it.county)?.lowercase(Locale.getDefault())
                    (municipality != null && municipality in parentRegionNames) ||
                            (district != null && district.lowercase(Locale.getDefault()) in subRegionNames)
                }
            }

            if (searchText.isNotEmpty()) {
                val compareText = searchText.lowercase(Locale.getDefault())
                // Case-insensitive substring match on the street name or the case number. A
                // missing street name counts as empty, so only the case number can match.
                filtered = filtered.filter {
                    val address = it.address.streetName?.lowercase(Locale.getDefault()) ?: ""
                    address.contains(compareText) || (it.caseNumber.toString().lowercase(Locale.getDefault()).contains(compareText))
                }
            }

            filteredHousingAds = sortHousingAds(filtered)
                val result = if (filteredHousingAds.isNotEmpty()) filteredHousingAds.toListItems()
                else listOf(HousingAdListItem.NoItem(true))
                housingAdItems.value = result
                // A one-shot signal sent after housingAdItems so observers can react to a finished
                // filter run.
                filterUpdated.postValue(Any())
                resultCount.value = filteredHousingAds.size
        }
    }

    fun fetchHousingAds() {
        // Once a load has succeeded, no new request is made. The cached state is published again
        // instead, and reassigning a LiveData its own value still notifies its observers.
        if (searchResult.value is BrideDexResult.Success) {
            if (filterApplied) {
                val result = if (filteredHousingAds.isNotEmpty()) filteredHousingAds.toListItems()
                else listOf(HousingAdListItem.NoItem(true))
                housingAdItems.value = result
                resultCount.value = filteredHousingAds.size
            } else {
                searchResult.value = searchResult.value
                resultCount.value = resultCount.value
            }
            return
        }

        searchResult.value = BrideDexResult.Loading
        // Only reached when nothing has loaded yet, or the last result was Loading or a Failure.
        runAsync(
            { personId -> preemptionService.fetchHousingAds(personId) },
            ActionDispatcher(0, this),
            EventDispatcher(0, this)
        )
    }

    fun fetchStarredHousingAds() {
        // Always reloads, and clears both caches first so no filter keeps acting on the landing
        // page's ads.
        searchResult.value = BrideDexResult.Loading
        allHousingAds = emptyList()
        filteredHousingAds = allHousingAds
        runAsync(
            { personId -> preemptionService.fetchStarredHousingAds(personId) },
            CallbackDispatcher(0, this),
            StateMappingFunction(0, this)
        )
    }

    fun loadHousingAds() = fetchHousingAds()

    fun onHousingAdPreviewsFetched(previews: List<*>) = setHousingAds(previews.filterIsInstance<HousingAdPreview>())

    /**
     * Loads the followed ads. Without a signed-in member the screen gets NoLogin; once it shows
     * content, a new load reports through refreshState.
     */
    fun loadStarred() {
        // Once the screen shows content, a reload reports to refreshState so the shown list is not
        // replaced by a Loading state.
        val target = if (starredState.value is UiState.Content) refreshState else starredState
        if (!authStateManager.getAuthState().isAuthorized) {
            target.value = UiState.NoLogin
            return
        }
        // Registers the observer only on the first call; after that only the target changes. This
        // pairs with the single removal in onCleared.
        if (starredTarget == null) searchResult.observeForever(starredResultObserver)
        starredTarget = target
        fetchStarredHousingAds()
    }

    override fun onCleared() {
        // The observer was added with observeForever, so it stays attached until removed here.
        searchResult.removeObserver(starredResultObserver)
        super.onCleared()
    }

    fun resetFilters() {
        // The steps run in this order: price reset, then updateFilterState, then the region text.
        // doFilter runs last, so housingAdItems shows all cached ads again and filterApplied ends
        // up true again.
        filtersReset.value = true
        sortingChips = listOf(FilterChipItem(HousingAdFilterItem.SortingOrder(HousingSortingOrder.ADDED), ""))
        roomCountChips = listOf(FilterChipItem(HousingAdFilterItem.RoomCount(HousingRoomCount.ALL), ""))
        buildingTypeChips = listOf(FilterChipItem(HousingAdFilterItem.BuildingType(HousingBuildingType.ALL), ""))
        setMinPrice(0)
        setMaxPrice(10000000)
        includeDebt = false
        updateFilterState()
        selectedRegionViewState = null
        setSelectedRegions(emptyList())
        filteredHousingAds = allHousingAds
        resultCount.value = filteredHousingAds.size
        searchText = ""
        filterApplied = false
        doFilter()
    }

    fun setMinPrice(minPrice: Long) {
        // Clamps only from below. Whether min stays at or under maxPrice is left to setPriceRange
        // and updateFilterState.
        this.minPrice = if (minPrice < 0L) 0L else minPrice
    }

    fun setMaxPrice(maxPrice: Long) {
        this.maxPrice = if (maxPrice > 10000000L) 10000000L else maxPrice
    }

    /**
     * Example with min 3,000,000 and max 10,000,000, from null and to 1,000,000: to is below min,
     * so both become 1,000,000. Example with max 5,000,000, from 7,000,000 and to null: from is in
     * 5,000,001..10,000,000, so both become 7,000,000.
     */
    fun setPriceRange(from: Long?, to: Long?) {
        if (from != null) {
            if (from <= (to ?: maxPrice)) {
                setMinPrice(from)
            } else if (from in (maxPrice+1)..10000000L) {
                setMinPrice(from)
                setMaxPrice(from)
            } else if (from > 10000000L) {
                setMinPrice(10000000L)
                setMaxPrice(10000000L)
            }
        }

        if (to != null) {
            if (to in minPrice..10000000L) {
                setMaxPrice(to)
            } else if (to > 10000000L) {
                setMaxPrice( 10000000L)
            } else if (to < minPrice) {
                setMaxPrice(to)
                setMinPrice(to)
            }
        }
        updateFilterState()
    }

    /** Runs the search again with the filters as they now stand (regions included). */
    fun applyFilter() = doFilter()

    fun updateFilterState() {
        // Publishes nothing while the range is inverted, so observers keep the last valid state.
        if (minPrice > maxPrice) return
        housingFilterState.value = HousingFilterState(min = minPrice, max = maxPrice, includeDebt = includeDebt, infiniteMax = maxPrice == 10000000L)
    }

    fun setSelectedRegions(selectedRegions: List<RegionNode>) {
        this.selectedRegionNodes = selectedRegions
        // Names are sorted and joined with commas. An empty selection is shown as "Alle".
        val text = if (selectedRegions.isNotEmpty()) selectedRegions.map {
            return@map when(it) {
                is RegionNode.Region -> it.name
                is RegionNode.SubRegion -> it.name
                else -> null
            }
        }.sortedWith(StringComparator()).joinToString(separator = ", ") else "Alle"

        regionFilterText.value = text
        // Re-emits the current count so its observers are notified after a region change.
        resultCount.value = resultCount.value
    }

    companion object {
        /**
         * Every node in regions must be a Region, or the cast throws. A county that is
         * already present gets the municipality appended, without a duplicate check. Otherwise a
         * new parent with a random id is added.
         */
        fun addRegion(regions: ArrayList<RegionNode>, county: String, municipality: RegionNode.SubRegion?) {
            val id = UUID.randomUUID().toString()
            val regionNode = RegionNode.Region(id = id, name = county)
            if (regions.isNotEmpty()) {
                val region = regions.find { node -> (node as RegionNode.Region).name == county } as RegionNode.Region?
                if (region != null) {
                    if (municipality != null) {
                        region.subRegions.add(municipality)
                    }
                    return
                }
            }

            if (municipality != null) {
                regionNode.subRegions.add(municipality)
            }

            regions.add(regionNode)
        }

        /**
         * Compares id against sub-region names, not ids. Like addRegion, it assumes every node is
         * a Region.
         */
        fun containsSubRegion(id: String, regions: ArrayList<RegionNode>): Boolean {
            if (regions.isEmpty()) return false
            return regions.any { (it as RegionNode.Region).subRegions.any { subRegion -> subRegion.name == id } }
        }

        /**
         * Wraps every preview as a Regular row, keeping the order.
         */
        fun List<HousingAdPreview>.toListItems(): List<HousingAdListItem> = map { HousingAdListItem.Regular(it) }
    }

    private class PriceComparator : Comparator<HousingAdPreview> {
        /**
         * compareValues ranks null below any value, so ads without a price come first here and
         * last in PriceDescComparator.
         */
        override fun compare(left: HousingAdPreview, right: HousingAdPreview) = compareValues(left.price, right.price)
    }

    private class PriceDescComparator : Comparator<HousingAdPreview> {
        override fun compare(left: HousingAdPreview, right: HousingAdPreview) = compareValues(right.price, left.price)
    }

    private class DeadlineComparator : Comparator<HousingAdPreview> {
        override fun compare(left: HousingAdPreview, right: HousingAdPreview) = compareValues(left.deadline, right.deadline)
    }

    private class DefaultDeadlineComparator : Comparator<HousingAdPreview> {
        override fun compare(left: HousingAdPreview, right: HousingAdPreview) = compareValues(left.deadline, right.deadline)
    }

    private class AdDateDescComparator : Comparator<HousingAdPreview> {
        /**
         * Arguments are swapped to give newest first, which puts ads without adDate at the end.
         */
        override fun compare(left: HousingAdPreview, right: HousingAdPreview) = compareValues(right.adDate, left.adDate)
    }

    private class StringComparator : Comparator<String?> {
        /**
         * Null names sort first.
         */
        override fun compare(left: String?, right: String?): Int = compareValues(left, right)
    }
}
