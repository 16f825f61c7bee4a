/*
 * Holds Compose state for the benefits list, per-id detail caches for partners, events, campaigns
 * and contests, and the list filters that the UI reads. Each fetch method first writes a Loading
 * or Placeholder value from a coroutine in viewModelScope. It then gives runAsync a repository
 * call plus success and error callbacks, and these write Success or Error back into the same
 * state. The list response, selected category, selected areas and id allow-list are read through
 * snapshotFlow and combined into a sorted, filtered list, from which a small random promoted list
 * is drawn. Search, area, starred and contest actions hand this view model to separate helper
 * objects.
 */
package app.benefits

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.BenefitRepository
import app.deeplink.Resource
import app.deeplink.getDataOrNull
import app.deeplink.hasData
import app.deeplink.toHttpError
import kotlin.math.min
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.benefit.dto.CampaignDto
import no.talvevex.obosapp.api.benefit.dto.ContestDto
import no.talvevex.obosapp.api.benefit.dto.EventDto
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.models.benefit.BenefitListItemDto
import no.talvevex.obosapp.models.benefit.BenefitsResponseDto
import no.talvevex.obosapp.models.benefit.IdAndNameDto
import no.talvevex.obosapp.models.UserParticipationContestDto

class BenefitsViewModel(
    val benefitService: BenefitRepository,
) : BaseViewModel() {

    /**
     * Mutable holder for the whole benefits response; it starts as Loading, so the list has no
     * data until fetchBenefits succeeds.
     */
    internal val _benefitsResponse = mutableStateOf<Resource<BenefitsResponseDto>>(Resource.Loading)
    val benefitsResponse
        get() = _benefitsResponse.value
    /**
     * Exposes the State object itself rather than its value, so a caller can hold it and observe
     * later changes.
     */
    val benefitListState get() = _benefitsResponse

    /**
     * Detail caches keyed by id; an id that was never fetched has no entry, and the getters below
     * then report Loading.
     */
    private val _partnerState = mutableStateMapOf<String, Resource<PartnerDto>>()
    private val _eventState = mutableStateMapOf<String, Resource<EventDto>>()
    private val _campaignState = mutableStateMapOf<String, Resource<CampaignDto>>()
    private val _contestState = mutableStateMapOf<String, Resource<ContestDto>>()
    val partnerCache get() = _partnerState
    val eventCache get() = _eventState
    val campaignCache get() = _campaignState
    val contestCache get() = _contestState

    /**
     * Skips the request when force is false and the current response already has data; pass force
     * = true to refresh.
     */
    fun fetchBenefits(force: Boolean = false) {
        if (!force && benefitsResponse.hasData())
            return
        viewModelScope.launch {
            // Placeholder wraps the data taken from the current value, so a refresh can keep
            // showing the previous list while the new one loads.
            _benefitsResponse.value =
                Resource.Placeholder(_benefitsResponse.value.getDataOrNull()) // show show a placeholder for benefits info
        }

        // The first lambda performs the request, the second handles its result and the third
        // handles a failure, which is turned into an HTTP error through toHttpError.
        runAsync(
            { benefitService.fetchBenefits(it) },
            { benefitsResponse ->
                viewModelScope.launch {
                    _benefitsResponse.value = Resource.Success(benefitsResponse)
                }
            },
            { e ->
                viewModelScope.launch {
                    _benefitsResponse.value = Resource.Error(e.toHttpError())
                }
            },
        )
    }


    /**
     * Has no cache check, so every call sets this id back to Loading and requests it again; other
     * ids in the map are untouched.
     */
    fun fetchPartner(id: String) {
        viewModelScope.launch {
            _partnerState[id] = Resource.Loading
        }

        runAsync(
            { benefitService.fetchPartner(it, id) },
            { partner ->
                viewModelScope.launch {
                    _partnerState[id] = Resource.Success(partner)
                }
            },
            { e ->
                viewModelScope.launch {
                    _partnerState[id] = Resource.Error(e.toHttpError())
                }
            },
        )
    }

    /**
     * Follows the same pattern as fetchPartner, keyed by event id in the event cache.
     */
    fun fetchEvent(id: String) {
        viewModelScope.launch {
            _eventState[id] = Resource.Loading
        }

        runAsync(
            { benefitService.fetchEvent(it, id) },
            { event ->
                viewModelScope.launch {
                    _eventState[id] = Resource.Success(event)
                }
            },
            { e ->
                viewModelScope.launch {
                    _eventState[id] = Resource.Error(e.toHttpError())
                }
            },
        )
    }

    /**
     * Follows the same pattern as fetchPartner, keyed by campaign id in the campaign cache.
     */
    fun fetchCampaign(id: String) {
        viewModelScope.launch {
            _campaignState[id] = Resource.Loading
        }

        runAsync(
            { benefitService.fetchCampaign(it, id) },
            { campaign ->
                viewModelScope.launch {
                    _campaignState[id] = Resource.Success(campaign)
                }
            },
            { e ->
                viewModelScope.launch {
                    _campaignState[id] = Resource.Error(e.toHttpError())
                }
            },
        )
    }

    /**
     * Follows the same pattern as fetchPartner, keyed by contest id in the contest cache.
     */
    fun fetchContest(id: String) {
        viewModelScope.launch {
            _contestState[id] = Resource.Loading
        }

        runAsync(
            { benefitService.fetchContest(it, id) },
            { contest ->
                viewModelScope.launch {
                    _contestState[id] = Resource.Success(contest)
                }
            },
            { e ->
                viewModelScope.launch {
                    _contestState[id] = Resource.Error(e.toHttpError())
                }
            },
        )
    }

    /**
     * Only reads the cache and never starts a request, so a caller must call fetchCampaign first
     * or this keeps returning Loading for that id.
     */
    fun getCampaign(campaignId: String): Resource<CampaignDto> {
        return _campaignState.getOrDefault(campaignId, Resource.Loading)

    }

    fun getContest(contestId: String): Resource<ContestDto> {
        return _contestState.getOrDefault(contestId, Resource.Loading)
    }

    fun getEvent(eventId: String): Resource<EventDto> {
        return _eventState.getOrDefault(eventId, Resource.Loading)
    }

    fun getPartner(partnerId: String): Resource<PartnerDto> {
        return _partnerState.getOrDefault(partnerId, Resource.Loading)
    }

    // FILTERING
    private val _benefitCategories = mutableStateOf<Resource<List<String>>>(Resource.Loading)
    val benefitCategories
        get() = _benefitCategories.value
    val categoriesState get() = _benefitCategories

    private val _selectedCategory = mutableStateOf<IdAndNameDto?>(null)
    val selectedCategory
        get() = _selectedCategory

    private val _selectedAreas = mutableStateOf<List<IdAndNameDto>>(emptyList())
    val selectedAreas
        get() = _selectedAreas

    // Null while no area is selected, so no badge is shown then.
    val regionFilterCount: Int?
        get() = _selectedAreas.value.takeIf { it.isNotEmpty() }?.size

    private val _benefitsForCategory = mutableStateOf<Resource<List<BenefitListItemDto>>>(Resource.Loading)
    val benefitsForCategory
        get() = _benefitsForCategory.value


    /**
     * Get benefits filtered by the selected category, sorted alphabetically by title.
     *
     * Filtering:
     * If a category is selected, show benefits that have this category.
     * If no benefit category is selected, show all benefits.
     * Benefits are also filtered by the selected areas and by the ids in [benefitCategories],
     * and benefits hidden from the list are left out.
     */
    val currentBenefitsSelection = combine(
        snapshotFlow { _benefitsResponse.value },
        snapshotFlow { _selectedCategory.value },
        snapshotFlow { _selectedAreas.value },
        snapshotFlow { _benefitCategories.value },
    ) { response, category, areas, benefitCategories ->
        return@combine currentSelection(response, category, areas, benefitCategories)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Up to three priority A and two priority B benefits, in random order
    val promotedBenefitsSelection = currentBenefitsSelection.transformLatest { benefits ->
        val priorityA = benefits.filter { it.priority == "A" }.shuffled()
        // Each priority list is shuffled before it is cut, so which items are chosen is random,
        // not only their order.
        val priorityB = benefits.filter { it.priority == "B" }.shuffled()
        // Example: five A items and one B item give three random A items plus the single B item,
        // and these four are shuffled together.
        emit(
            (priorityA.subList(0, min(3, priorityA.size)) + priorityB.subList(0, min(2, priorityB.size))).shuffled()
        )
    }

    /**
     * Takes the values of the listItems map and sorts them by lowercased title before filtering; a
     * response without data yields an empty list.
     */
    private fun currentSelection(
        response: Resource<BenefitsResponseDto>,
        category: IdAndNameDto?,
        areas: List<IdAndNameDto>,
        benefitCategories: Resource<List<String>>,
    ) =
        (response.getDataOrNull()?.listItems?.values?.toList() ?: emptyList())
            .sortedBy { it.hero.title.lowercase() }
            .filter {
                // With no category selected every item passes; otherwise an item needs at least
                // one category whose id equals the selected id.
                val hasCategory = category == null || it.categories.any { itemCategory -> category.id == itemCategory.id }
                // An item with no areas always passes. Example: with area id 1 selected, an item
                // with areas [] passes, one with [1, 2] passes and one with [2] is dropped.
                val areaCriteria = areas.isEmpty() || it.areas.isEmpty() ||
                    it.areas.any { area -> areas.any { selectedArea -> selectedArea.id == area.id } }
                // The ids written to categoriesState act as an allow-list here.
                val allowedIds = benefitCategories.getDataOrNull()
                // When getDataOrNull gives null or an empty list, every id is allowed; otherwise
                // only listed ids pass.
                val isAllowed = allowedIds.isNullOrEmpty() || allowedIds.any { allowedId -> allowedId == it.id }
                // Items flagged hideInList are always dropped, whatever the other filters say.
                hasCategory && areaCriteria && isAllowed && !it.hideInList
            }

    /**
     * Benefits of type memberBenefit or member_partner that share a category with [categories],
     * leaving out the benefit whose id is [homeCategoryId]. Returns null when there are none.
     */
    fun filterBenefitsByCategory(
        homeCategoryId: String?, categories: List<IdAndNameDto>,
    ): List<BenefitListItemDto>? {
        // Category ids are collected once so the per-item check below only compares ids.
        val filteredCategoryIds = categories.map { it.id }

        // Reads the current response directly, so this returns null until a response with data is
        // present.
        return benefitsResponse.getDataOrNull()
            ?.listItems
            ?.filter {
                // do not include the benefit with this id
                it.value.id != homeCategoryId
            }
            ?.mapNotNull { (_, benefitListItemDto) ->
                val isIncluded = benefitListItemDto.categories.any {
                    // An item qualifies if any one of its category ids is among the given ids.
                    filteredCategoryIds
                        .contains(it.id)
                }
                if (isIncluded) {
                    // Type must equal one of these two strings exactly; any other type is dropped
                    // even when the category matches.
                    val validType =
                        benefitListItemDto.type == "memberBenefit" || benefitListItemDto.type == "member_partner"
                    if (validType) {
                        return@mapNotNull benefitListItemDto
                    }
                }
                // Returning null here makes mapNotNull drop the item.
                return@mapNotNull null
            }
            ?.ifEmpty { null }
    }

    fun updateCategory(
        category: IdAndNameDto?, // when this is null we show all benefits, otherwise we show benefits for a category
    ) {
        // The new value feeds the snapshotFlow above, so currentBenefitsSelection and the promoted
        // list are recomputed.
        viewModelScope.launch {
            _selectedCategory.value = category
        }
    }

    // SEARCH
    // The ids found by a search go to categoriesState, which currentSelection uses as an allow-list.
    suspend fun clearSearchResults() = clearSearchJob(this)

    fun setSearching(searching: Boolean) {
        // Only a true value starts the search effect; passing false does nothing here.
        if (searching) SearchBenefitsEffect(this).run()
}

    fun onSearchResults(ids: List<String>) {
        // The applier receives the found ids and is run as the block of a coroutine in
        // viewModelScope.
        viewModelScope.launch(block = SearchResultsApplier(this, ids))
    }

    fun onSearchError(e: Exception) {
        // The exception is handed to the applier unchanged, inside a coroutine in viewModelScope.
        viewModelScope.launch(block = SearchErrorApplier(this, e))
    }

    // REGION FILTER
    fun confirmAreas(areas: List<IdAndNameDto>) {
        // The chosen areas are applied by the continuation in a coroutine; afterwards
        // selectedAreas drives the area filter and regionFilterCount.
        viewModelScope.launch(block = AreasUpdateContinuation(this, areas))
    }

    // STARRED
    fun onBenefitStarred(starred: Boolean, benefitId: String) {
        // The starred flag and benefit id are handed to the continuation, which runs in
        // viewModelScope.
        viewModelScope.launch(block = UpdateStarredContinuation(this, starred, benefitId))
    }

    // CONTEST
    val participateContestState = mutableStateOf<Resource<Unit>?>(null)

    fun participateContest(contest: ContestDto, participation: UserParticipationContestDto) {
        // participateContestState starts as null; the effect receives this view model along with
        // the contest and the participation.
        ParticipateContestEffect(this, contest, participation).run()
    }

    fun setContestError(id: String, error: Exception) {
        // The contest id and exception are handed to ContestErrorStore together with this view
        // model.
        ContestErrorStore(this, id, error).run()
    }
}
