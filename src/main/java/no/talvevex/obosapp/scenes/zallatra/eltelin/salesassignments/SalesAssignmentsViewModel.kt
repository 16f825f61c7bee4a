package no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments

import app.base.BaseViewModel
import app.deeplink.SingleLiveEvent
import app.obrafen.ListItem
import app.talvavio.FilterLabel
import app.talvavio.FilterOption
import app.talvavio.HousingFilter
import app.talvavio.HousingType
import app.talvavio.PurchaseModel2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import zallatra.list.FilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.PriceRange
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import no.talvevex.obosapp.models.zallatra.ElteLinPreview

class SalesAssignmentsViewModel : BaseViewModel() {
    private val assignments: MutableLiveData<List<ListItem>> = MutableLiveData()
    private val filteredAssignments: MutableLiveData<List<ListItem>> = MutableLiveData()
    private val loadingEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Boolean>()

    val combinedAssignments: MediatorLiveData<List<ListItem>>

    var previews: ArrayList<ElteLinPreview>? = null
    var housingTypeFilters: List<FilterItem> = listOf()
    var purchaseModelFilters: List<FilterItem> = listOf()
    lateinit var roomFilters: List<FilterItem>
    val filterState = MutableLiveData<SalesAssignmentsUiState>()

    val priceRange = MutableLiveData<PriceRange>()
    var maxPrice = 10_000_000L
    var minPrice: Long = 0

    /**
     * Built on first use and kept. Each lambda reads the selection fields when it runs, so later
     * changes to the selections take effect without rebuilding the list.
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
     * Both bounds are inclusive: with min 2_000_000 and max 5_000_000, a price of exactly
     * 5_000_000 is kept.
     */
    private val priceFilterPredicates: Lazy<(ElteLinPreview) -> Boolean> = lazy {
        { p -> p.currentPrice >= minPrice && p.currentPrice <= maxPrice }
    }

    private val purchaseModelPredicates: Lazy<(ElteLinPreview) -> Boolean> = lazy {
        { p -> p.purchaseModels.any { selectedPurchaseModels.contains(p.purchaseModelFilter) } }
    }

    private val roomPredicates: Lazy<(ElteLinPreview) -> Boolean> = lazy {
        { p -> p.numberOfRoomsFilter == selectedRooms }
    }

    private val sortPredicates: Lazy<(ElteLinPreview) -> Boolean> = lazy {
        { p -> p.housingType.orEmpty().all { selectedHousingTypes.contains(p.housingTypeFilter) } }
    }

    private val rangePredicates: Lazy<(ElteLinPreview) -> Boolean> = lazy {
        { p -> true }
    }

    var selectedPurchaseModels: List<FilterItem>
        private set

    var selectedHousingTypes: List<FilterItem>
        private set
    var selectedRooms: FilterItem
        private set

    val allHousingTypes = FilterItem(
        filter = HousingFilter.HousingTypeFilter(FilterOption.AnyOption.instance),
        label = FilterLabel.ResourceLabel(R.string.zallatra2_filter_all)
    )

    private val allPurchaseModels = FilterItem(
        filter = HousingFilter.PurchaseModelFilter(PurchaseModel2.ALL),
        label = FilterLabel.ResourceLabel(R.string.zallatra2_filter_all)
    )

    private val allRooms = FilterItem(
        filter = HousingFilter.RoomsFilter(HousingType.ALL),
        label = FilterLabel.ResourceLabel(R.string.zallatra2_filter_all)
    )

    /**
     * The mediator republishes whichever source changed last, so combinedAssignments shows either
     * the full list or the latest filtered list.
     */
    init {
        val combiner = MediatorLiveData<List<ListItem>>()
        combiner.addSource(assignments) {
            combiner.value = it
        }
        combiner.addSource(filteredAssignments) {
            combiner.value = it
        }
        combinedAssignments = combiner
        // Every selection starts at its "all" item.
        selectedRooms = allRooms
        selectedHousingTypes = listOf(allHousingTypes)
        selectedPurchaseModels = listOf(allPurchaseModels)
    }

    private fun filterAssignments() {
        // Before any assignments are loaded there is nothing to filter, and nothing is emitted.
        var filtered = assignments.value ?: return
        CoroutineScope(mainDispatcher).launch {
            val filterPredicates = filterPredicates.value
            filtered =
                filtered.filter {
                    // Only Regular items can pass, and the fold requires every predicate to hold.
                    it is ListItem.Regular &&
                        filterPredicates.fold(true) { acc, pred ->
                            acc && pred(it.elteLinPreview)
                        }
                }
            withContext(ioDispatcher) {
                filteredAssignments.value = filtered
            }
        }
    }

    internal fun applyFilter(prinoTroDto: PrinoTroDto?) {
        prinoTroDto?.let { dto ->
            selectedHousingTypes = dto.selectedHousingTypes
            // Only the first room selection is used. An empty list throws NoSuchElementException.
            selectedRooms = dto.selectedNumberOfRooms.first()
            selectedPurchaseModels = dto.selectedPurchaseModelFilter
            // The minimum is set first, so setMinPrice clamps it against the maxPrice that was in
            // effect before this call.
            dto.priceRange?.let { range ->
                setMinPrice(range.minPrice)
                maxPrice =
                    range.maxPrice.let {
                        // The maximum is capped: 12_000_000 becomes 10_000_000.
                        if (it > 10_000_000) {
                            10_000_000
                        } else {
                            it
                        }
                    }
            }
        }

        // The "all" option always comes first. With no previews it is the only option.
        val allHousingTypesFilters = mutableListOf(allHousingTypes)
        allHousingTypesFilters.addAll(
            previews?.map { it.housingType ?: emptyList<String>() }?.distinct()
                ?.map { type ->
                    val housingType = type as String
                    FilterItem(
                        filter = HousingFilter.HousingTypeFilter(FilterOption.NoneOption.instance, housingType),
                        label = FilterLabel.TextLabel(housingType)
                    )
                } ?: listOf()
        )
        housingTypeFilters = allHousingTypesFilters

        val allPurchaseModelsFilters = mutableListOf(allPurchaseModels)
        // Purchase models are deduplicated, and names that resolve to UNKNOWN are left out, so
        // only "all" and recognised models are offered.
        allPurchaseModelsFilters.addAll(
            previews?.flatMap { it.purchaseModels }?.distinct()?.map { purchaseModel ->
                FilterItem(
                    filter = HousingFilter.PurchaseModelFilter(PurchaseModel2.fromName(purchaseModel.purchaseModelName)),
                    label = FilterLabel.TextLabel(purchaseModel.purchaseModelName)
                )
            }?.filter { (it.filter as HousingFilter.PurchaseModelFilter).type != PurchaseModel2.UNKNOWN } ?: listOf()
        )
        purchaseModelFilters = allPurchaseModelsFilters

        // The room options are a fixed list, and the last one is labelled four-plus.
        roomFilters =
            listOf(
                allRooms,
                FilterItem(
                    filter = HousingFilter.RoomsFilter(HousingType.ONE),
                    label = FilterLabel.ResourceLabel(R.string.zallatra_stand2_filter_room_oneRoom)
                ),
                FilterItem(
                    filter = HousingFilter.RoomsFilter(HousingType.TWO),
                    label = FilterLabel.ResourceLabel(R.string.zallatra_stand2_filter_room_twoRooms)
                ),
                FilterItem(
                    filter = HousingFilter.RoomsFilter(HousingType.THREE),
                    label = FilterLabel.ResourceLabel(R.string.zallatra_stand2_filter_room_threeRooms)
                ),
                FilterItem(
                    filter = HousingFilter.RoomsFilter(HousingType.FOUR),
                    label = FilterLabel.ResourceLabel(R.string.zallatra_stand2_filter_room_fourPlusRooms)
                ),
            )

        filterState.value =
            SalesAssignmentsUiState.Loaded(
                housingTypes = housingTypeFilters,
                purchaseModelFilters = purchaseModelFilters,
                roomFilters = roomFilters,
                selectedRoomFilters = listOf(selectedRooms),
                selectedPurchaseModelFilters = selectedPurchaseModels,
                selectedHousingTypes = selectedHousingTypes
            )

        // This is emitted after the bounds above are applied, so observers get the clamped values.
        emitPriceRange()
    }

    private var searchQuery: String = ""

    internal fun setPriceRange(
        minPrice: Long?,
        maxPrice: Long?
    ) {
        // A null bound leaves the current value unchanged. A negative minimum becomes 0.
        minPrice?.let { setMinPrice(if (it < 0) 0 else it) }
        maxPrice?.let {
            this.maxPrice =
                it.let { max -> if (max > 10_000_000) 10_000_000 else max }
                    .let { max -> if (max > 10_000_000) 10_000_000 else max }
        }
        emitPriceRange()
    }

    /**
     * Keeps 0 <= minPrice <= maxPrice. For example, with maxPrice 3_000_000, a value of 4_000_000
     * becomes 3_000_000 and -5 becomes 0.
     */
    private fun setMinPrice(value: Long) {
        minPrice =
            if (value <= 0) {
                0
            } else if (value >= maxPrice) {
                maxPrice
            } else {
                value
            }
    }

    /**
     * The third field is true exactly when maxPrice equals the 10_000_000 cap, which is also its
     * starting value.
     */
    private fun emitPriceRange() {
        priceRange.value =
            PriceRange(
                minPrice,
                maxPrice,
                maxPrice == 10_000_000L
            )
    }

}
