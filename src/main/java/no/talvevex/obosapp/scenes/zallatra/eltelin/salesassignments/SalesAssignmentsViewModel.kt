/*
 * Holds a list of sales assignment items and narrows it by price, purchase model, room count,
 * housing type and a search text. Each filter is a lazily built lambda that reads the current
 * selections, price bounds and query each time it runs. So changing those fields and then calling
 * filterAssignments re-applies them. applyFilter copies choices from a PrinoTroDto, rebuilds the
 * option lists from previews, and publishes them through filterState and priceRange; it does not
 * filter the list itself. combinedAssignments forwards whichever of the full or filtered list was
 * set most recently.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments

import app.base.BaseViewModel
import app.deeplink.SingleLiveEvent
import app.obrafen.ListItem
import app.talvavio.FilterLabel
import app.talvavio.FilterOption
import app.talvavio.HousingFilter
import app.talvavio.NumberOfRoomsType
import app.talvavio.PurchaseModel2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import zallatra.list.FilterItem
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.PriceRange
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import no.talvevex.obosapp.models.zallatra.ElteLinPreview

class SalesAssignmentsViewModel : BaseViewModel() {
    /**
     * The full list as loaded; filterAssignments reads it and returns early while it is null.
     */
    val assignments: MutableLiveData<List<ListItem>> = MutableLiveData()
    /**
     * Written only by filterAssignments, with the match-count header as its first item.
     */
    private val filteredAssignments: MutableLiveData<List<ListItem>> = MutableLiveData()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Boolean>()

    /**
     * Setting assignments again shows the unfiltered list until the next filter run, since the
     * last source to change wins.
     */
    val combinedAssignments: MediatorLiveData<List<ListItem>>

    /**
     * Source for the housing-type and purchase-model options built in applyFilter; while null,
     * each of those lists holds only its All entry.
     */
    var previews: List<ElteLinPreview>? = null
    var housingTypeFilters: List<FilterItem> = listOf()
    var purchaseModelFilters: List<FilterItem> = listOf()
    /**
     * Assigned only in applyFilter; reading it before that call throws.
     */
    lateinit var roomFilters: List<FilterItem>
    val filterState = MutableLiveData<SalesAssignmentsUiState>()

    val priceRange = MutableLiveData<PriceRange>()
    /**
     * 10_000_000 is both the cap and the marker for no upper limit, in the price predicate and in
     * emitPriceRange.
     */
    var maxPrice = 10_000_000L
    var minPrice: Long = 0

    /**
     * All five are and-ed in filterAssignments; the inner lazies are first read when this list is
     * first built.
     */
    private val filterPredicates: Lazy<List<(ElteLinPreview) -> Boolean>> = lazy {
        listOf(
            priceFilterPredicates.value,
            purchaseModelPredicates.value,
            rangePredicates.value,
            roomPredicates.value,
            sortPredicates.value,
        )
    }

    /**
     * A maximum at the 10_000_000 cap leaves the price open upwards.
     */
    val priceFilterPredicates: Lazy<(ElteLinPreview) -> Boolean> = lazy {
        { p -> (p.totalPrice ?: 0.0) >= minPrice && (maxPrice >= 10_000_000 || (p.totalPrice ?: 0.0) <= maxPrice) }
    }

    /**
     * Unless ALL is chosen, a home must offer one of the chosen purchase models.
     */
    val purchaseModelPredicates: Lazy<(ElteLinPreview) -> Boolean> = lazy {
        { p ->
            val models = selectedPurchaseModels.mapNotNull { (it.filter as? HousingFilter.PurchaseModel)?.type }
            // With [ALL] selected every home passes. With [X] selected, a home passes if one of
            // its purchaseModels equals X's purchaseModel. An empty selection rejects every home.
            models.contains(PurchaseModel2.ALL) || p.purchaseModels.any { model -> models.any { it.purchaseModel == model } }
        }
    }

    /**
     * FOUR also takes larger homes.
     */
    val roomPredicates: Lazy<(ElteLinPreview) -> Boolean> = lazy {
        { p ->
            when (val rooms = (selectedRooms.filter as? HousingFilter.NumberOfRooms)?.type) {
                // Every home passes when no NumberOfRooms filter is selected or when ALL is
                // selected.
                null, NumberOfRoomsType.ALL -> true
                // An unknown room count counts as 0, so that home fails FOUR; a 5-room home passes
                // and a 3-room home does not.
                NumberOfRoomsType.FOUR -> (p.numberOfRooms ?: 0) >= 4
                else -> p.numberOfRooms == rooms.rooms
            }
        }
    }

    /**
     * Unless all housing types are chosen, a home's type must be one of the chosen texts, case
     * ignored.
     */
    val sortPredicates: Lazy<(ElteLinPreview) -> Boolean> = lazy {
        { p ->
            val types = selectedHousingTypes.mapNotNull { it.filter as? HousingFilter.HousingType }
            // An empty selection, or one without HousingType filters, rejects every home.
            types.any { it.type == FilterOption.AnyOption } || types.any { it.text.equals(p.housingType, ignoreCase = true) }
        }
    }

    /**
     * The search text matches a home's unit number or housing type, case ignored.
     */
    val rangePredicates: Lazy<(ElteLinPreview) -> Boolean> = lazy {
        { p ->
            val query = searchQuery.lowercase(Locale.getDefault())
            // A home whose unit number and housing type are both null fails any non-empty query.
            query.isEmpty() || listOfNotNull(p.unitNumber, p.housingType).any { it.lowercase(Locale.getDefault()).contains(query) }
        }
    }

    /**
     * The selections start as the All items set in init, so every home passes until applyFilter
     * changes them.
     */
    var selectedPurchaseModels: List<FilterItem>

    var selectedHousingTypes: List<FilterItem>

    var selectedRooms: FilterItem

    /**
     * These All items are the defaults set in init and the first option of each list built in
     * applyFilter.
     */
    val allHousingTypes = FilterItem(
        filter = HousingFilter.HousingType(FilterOption.AnyOption),
        label = FilterLabel.ResourceLabel(R.string.zallatra2_filter_all)
    )

    val allPurchaseModels = FilterItem(
        filter = HousingFilter.PurchaseModel(PurchaseModel2.ALL),
        label = FilterLabel.ResourceLabel(R.string.zallatra2_filter_all)
    )

    val allRooms = FilterItem(
        filter = HousingFilter.NumberOfRooms(NumberOfRoomsType.ALL),
        label = FilterLabel.ResourceLabel(R.string.zallatra2_filter_all)
    )

    init {
        // Both sources write the same value, so the last update wins.
        val combiner = MediatorLiveData<List<ListItem>>()
        combiner.addSource(assignments) {
            combiner.value = it
        }
        combiner.addSource(filteredAssignments) {
            combiner.value = it
        }
        combinedAssignments = combiner
        selectedRooms = allRooms
        selectedHousingTypes = listOf(allHousingTypes)
        selectedPurchaseModels = listOf(allPurchaseModels)
    }

    fun filterAssignments() {
        // With nothing loaded, filteredAssignments keeps its old value.
        val all = assignments.value ?: return
            val filterPredicates = filterPredicates.value
        // For example, 12 Regular items with 5 matches give a header of (5, 12) followed by those
        // 5 items.
        val filtered =
            all.filter {
                    // Non-Regular items in assignments are dropped, so only the new header heads
                    // the result. Because && short-circuits, predicates after the first false one
                    // are not called.
                    it is ListItem.Regular &&
                        filterPredicates.fold(true) { acc, pred ->
                            acc && pred(it.elteLinPreview)
                        }
                }
        // The count of matches heads the list, so it follows the filter.
        filteredAssignments.value =
            listOf(ListItem.NumMatchesHeader(filtered.size, all.count { it is ListItem.Regular })) + filtered
    }

    fun applySearch(query: String) {
        // The query is stored first, because rangePredicates reads it when it runs.
        searchQuery = query
        filterAssignments()
    }

    /**
     * The current choices, as the filter sheet and the project pass them on.
     */
    fun currentFilter(): PrinoTroDto =
        PrinoTroDto(listOf(selectedRooms), selectedPurchaseModels, selectedHousingTypes, priceRange.value)

    /**
     * A null dto keeps the current choices but still rebuilds the option lists and republishes
     * state.
     */
    fun applyFilter(prinoTroDto: PrinoTroDto?) {
        prinoTroDto?.let { dto ->
            selectedHousingTypes = dto.selectedHousingTypes
            // first() throws if the dto carries no room filter.
            selectedRooms = dto.selectedNumberOfRooms.first()
            selectedPurchaseModels = dto.selectedPurchaseModelFilter
            // The maximum is set first, so the minimum is clamped against it, not the one in
            // effect before this call.
            dto.priceRange?.let { range ->
                maxPrice =
                    range.maxPrice.let {
                        // For example, a maximum of 15_000_000 becomes 10_000_000, which the price
                        // predicate treats as no upper limit.
                        if (it > 10_000_000) {
                            10_000_000
                        } else {
                            it
                        }
                    }
                updateMinPrice(range.minPrice)
            }
        }

        // The options are All followed by each distinct non-null housing type of previews, in
        // first-seen order.
        val allHousingTypesFilters = mutableListOf(allHousingTypes)
        allHousingTypesFilters.addAll(
            previews?.mapNotNull { it.housingType }?.distinct()
                ?.map { type ->
                    val housingType = type as String
                    FilterItem(
                        filter = HousingFilter.HousingType(FilterOption.NoneOption, housingType),
                        label = FilterLabel.TextLabel(housingType)
                    )
                } ?: listOf()
        )
        housingTypeFilters = allHousingTypesFilters

        val allPurchaseModelsFilters = mutableListOf(allPurchaseModels)
        // Distinct purchase models from all previews become options; any whose name maps to
        // UNKNOWN is then dropped.
        allPurchaseModelsFilters.addAll(
            previews?.flatMap { it.purchaseModels }?.distinct()?.map { purchaseModel ->
                FilterItem(
                    filter = HousingFilter.PurchaseModel(PurchaseModel2.fromName(purchaseModel.purchaseModelName)),
                    label = FilterLabel.TextLabel(purchaseModel.purchaseModelName)
                )
            }?.filter { (it.filter as HousingFilter.PurchaseModel).type != PurchaseModel2.UNKNOWN } ?: listOf()
        )
        purchaseModelFilters = allPurchaseModelsFilters

        // The room options are fixed; the last one matches four or more rooms through
        // roomPredicates.
        roomFilters =
            listOf(
                allRooms,
                FilterItem(
                    filter = HousingFilter.NumberOfRooms(NumberOfRoomsType.ONE),
                    label = FilterLabel.ResourceLabel(R.string.zallatra_stand2_filter_room_oneRoom)
                ),
                FilterItem(
                    filter = HousingFilter.NumberOfRooms(NumberOfRoomsType.TWO),
                    label = FilterLabel.ResourceLabel(R.string.zallatra_stand2_filter_room_twoRooms)
                ),
                FilterItem(
                    filter = HousingFilter.NumberOfRooms(NumberOfRoomsType.THREE),
                    label = FilterLabel.ResourceLabel(R.string.zallatra_stand2_filter_room_threeRooms)
                ),
                FilterItem(
                    filter = HousingFilter.NumberOfRooms(NumberOfRoomsType.FOUR),
                    label = FilterLabel.ResourceLabel(R.string.zallatra_stand2_filter_room_fourPlusRooms)
                ),
            )

        // The selections are published together with the options, so the sheet can mark them.
        filterState.value =
            SalesAssignmentsUiState.Loaded(
                housingTypes = housingTypeFilters,
                purchaseModels = purchaseModelFilters,
                numberOfRooms = roomFilters,
                selectedNumberOfRooms = listOf(selectedRooms),
                selectedPurchaseModelFilter = selectedPurchaseModels,
                selectedHousingTypes = selectedHousingTypes
            )

        // Publishes the price bounds after the clamping above.
        emitPriceRange()
    }

    /**
     * Read by rangePredicates on each call; applySearch sets it and also re-filters.
     */
    var searchQuery: String = ""

    fun setPriceRange(
        minPrice: Long?,
        maxPrice: Long?
    ) {
        // A negative minimum becomes 0, and the result is clamped to the maxPrice held at this
        // point.
        minPrice?.let { updateMinPrice(if (it < 0) 0 else it) }
        // A null argument leaves that bound unchanged.
        maxPrice?.let {
            this.maxPrice =
                it.let { max -> if (max > 10_000_000) 10_000_000 else max }
                    .let { max -> if (max > 10_000_000) 10_000_000 else max }
        }
        // priceRange is emitted even when both arguments are null.
        emitPriceRange()
    }

    /**
     * Keeps minPrice within 0..maxPrice: with a maximum of 3_000_000, a value of 5_000_000 becomes
     * 3_000_000 and -1 becomes 0.
     */
    fun updateMinPrice(value: Long) {
        minPrice =
            if (value <= 0) {
                0
            } else if (value >= maxPrice) {
                maxPrice
            } else {
                value
            }
    }

    fun emitPriceRange() {
        // The third value is true only at the cap, which tells observers that the upper bound is
        // open.
        priceRange.value =
            PriceRange(
                minPrice,
                maxPrice,
                maxPrice == 10_000_000L
            )
    }

}
