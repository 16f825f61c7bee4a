/*
 * Loads one sales assignment unit and spreads it over several LiveData streams, one per page
 * section, so each view observes only its own part. fetch marks the details as loading, then runs
 * a lookup by id or by route inside runAsync, whose first lambda receives a token. On success it
 * hands the DTO to updateFromDto, which sets documents, prices, key information, agents, sales
 * cards, bidding and images in that order. detailsState becomes a success only after every other
 * stream has been set, so an observer reacting to success finds the other sections already filled.
 * The theme string "collaborativeproject" chooses the Primary action theme for documents, key
 * information and agents.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.ElteLinRepository2
import app.deeplink.LinkUtils
import app.deeplink.formatDecimal
import app.eltelin.PartOwnershipPercentageComparator
import app.eltelin.PriceModelInfo
import app.eltelin.PriceModelRegularType
import app.eltelin.fetchElteLinDetailById
import app.eltelin.fetchElteLinDetailFromRoute
import app.deeplink.AppUtils
import no.talvevex.obosapp.enums.ObosHttpError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.models.zallatra.CollaborationTheme
import no.talvevex.obosapp.models.eltelin.PartOwnershipAvailability
import no.talvevex.obosapp.models.eltelin.ElteLinDto
import no.talvevex.obosapp.models.eltelin.UrlForBiddingType
import no.talvevex.obosapp.scenes.zallatra.ImageItem
import no.talvevex.obosapp.scenes.zallatra.KeyInfoItem
import no.talvevex.obosapp.scenes.zallatra.ProjectAction
import no.talvevex.obosapp.scenes.zallatra.ProjectEvent
import no.talvevex.obosapp.scenes.zallatra.ProjectListState

/**
 * Turns one ElteLinDto into separate UI states, one per section of the sales assignment
 * page, all derived in updateFromDto.
 */
class ElteLinViewModel(
    val elteLinService: ElteLinRepository2,
    private val remoteConfig: FirebaseRemoteConfig
) : BaseViewModel() {
    /**
     * Key information rows, such as rooms, floor, address and areas, together with the action
     * theme that decides how they are styled.
     */
    val zallaTraState = MutableLiveData<ProjectListState>()

    val documentsState = MutableLiveData<DocumentsState>()

    /**
     * Price model cards in a fixed order: full price first, then start living, part ownership and
     * house change when each applies.
     */
    val priceState = MutableLiveData<PriceModelInfoListState>()

    /**
     * Only written when the DTO has an image list, so it can keep images from an earlier DTO.
     */
    val imagesState = MutableLiveData<List<ImageItem>>()

    /**
     * Overall screen status: loading, then either success with the whole DTO or an error kind.
     */
    val detailsState = MutableLiveData<ElteLinState>()

    /**
     * Agent list with theme and unit number, or NoAgents when the DTO has none.
     */
    val agentsState = MutableLiveData<ZallaTraAgentsState>()

    /**
     * Sales and showing events, in that order, or an empty marker when neither card exists.
     */
    val salesCardsState: MutableLiveData<SalesCardsState> = MutableLiveData()

    val biddingState = MutableLiveData<BiddingState>()

    /**
     * Standard theme when the DTO has a sales card, collaborative theme otherwise.
     */
    val salesCardAvailability: MutableLiveData<ProjectTheme> = MutableLiveData()

    /**
     * Loads the unit by its id, or by its route when no id is given, and derives every section's
     * state from it. A server error and any other failure give different error states.
     */
    fun fetch(id: String?, route: String?) {
        // Set before the async call so the view shows loading at once, also when fetch is called
        // again to retry.
        detailsState.value = ElteLinState.ElteLinLoading
        // The id wins when both are given; if both are null the route lookup is still made, with
        // an empty string as the route.
        runAsync(
            { token: String ->
                if (id != null) fetchElteLinDetailById(id, token) else fetchElteLinDetailFromRoute(route ?: "", token)
            },
            { dto -> updateFromDto(dto) },
            { e ->
                detailsState.value = ElteLinState.ElteLinError(
                    if (AppUtils.isServerError(e)) ObosHttpError.INTERNALERROR else ObosHttpError.NETWORKERROR
                )
            }
        )
    }

    /**
     * Takes a ElteLinDto and updates the live data
     * @param sales the ElteLinDto to use to update the live data
     */
    fun updateFromDto(sales: ElteLinDto) {
        // with(sales) lets the bare names below read the DTO's properties; the later sales.let
        // block reads the same objects.
        with(sales) {
            // A null list and an empty list both give DocumentsEmpty; the theme is Primary only
            // for the exact string "collaborativeproject".
            documentsState.setValue(
                documents?.takeIf { it.isNotEmpty() }
                    ?.let { safeDocuments ->
                        DocumentsState.Regular(
                            documents = safeDocuments,
                            theme = if (collaborativeProject?.theme == "collaborativeproject") ProjectAction.Primary else ProjectAction.Secondary
                        )
                    } ?: DocumentsState.DocumentsEmpty
            )

            // Image of the housing
            val imageItems = images
                ?.mapNotNull {
                    // Images without a secure URL are dropped by mapNotNull, so this list can be
                    // shorter than the DTO's image list.
                    it.secureUrl?.let { url ->
                        val template = remoteConfig.getString("cld_transform_onh_project_detail")
                        val insert = remoteConfig.getString("cld_transform_insert_key")
                        val modifiedUrl = LinkUtils.insertPathSegment(url, template, insert).let { url ->
                            if (url.contains(".png")) {
                                // substringBeforeLast cuts at the last ".png" and drops everything
                                // after it, e.g. "a/b.png?v=1" becomes "a/b.jpg".
                                url.substringBeforeLast(".png") + ".jpg"
                            } else {
                                url
                            }
                        }
                        ImageItem.Regular(imageUrl = modifiedUrl)
                    }
                }
            // Create list of PriceModelItems
            val items = arrayListOf<PriceModelItem>()
            // Uses the parsed getCollaborationTheme() value, while the document, key info and
            // agent sections compare the raw theme string.
            val isCollaborationProject = collaborativeProject?.getCollaborationTheme() == CollaborationTheme.COLLABORATION

            // Start with adding full price model
            items += PriceModelItem.RegularItem(
                priceModelInfo = PriceModelInfo(
                    totalPrice = totalPrice,
                    deposit = deposit,
                    jointDebt = jointDebt,
                    commonExpenses = commonExpenses,
                    commonExpensesAfterInterestFreePeriod = commonExpensesAfterInterestFreePeriod,
                    costsTotal = incurredCost,
                    canBuyWithoutJointDebt = canBuyWithoutJointDebt.takeIf { it }
                ),
                priceModelInfoRegularType = PriceModelRegularType.FULL_PRICE,
                id = 100L,
                isCollabThemed = isCollaborationProject,
                localeMessagesDto = localeMessages
            )

            // Add start living model (if offered)
            additionalPriceModels?.startLiving?.let { startLiving ->
                items += PriceModelItem.RegularItem(
                    priceModelInfo = PriceModelInfo(
                        totalPrice = startLiving.totalPrice,
                        deposit = startLiving.deposit,
                        commonExpensesAfterInterestFreePeriod = commonExpensesAfterInterestFreePeriod,
                        commonExpenses = commonExpenses,
                        costsTotal = incurredCost,
                        jointDebt = jointDebt
                    ),
                    priceModelInfoRegularType = PriceModelRegularType.START_LIVING,
                    id = 102L,
                    isCollabThemed = isCollaborationProject,
                    localeMessagesDto = localeMessages
                )
            }

            // Add part ownership models (if offered)
            val partOwnershipModels = additionalPriceModels?.partOwnershipModel
                ?.filter {
                    // Keeps only models whose percentage is from 50 to 100 inclusive, e.g. 50 and
                    // 100 stay while 40 and 110 are dropped.
                    it.percentage?.let { percentage ->
                        return@filter percentage >= 50 && percentage <= 100
                    }
                    // A model with no percentage is dropped.
                    return@filter false
                }
                ?.sortedWith(PartOwnershipPercentageComparator())
                ?.map { poo ->
                    PriceModelInfo(
                        percentage = poo.percentage,
                        totalPrice = poo.totalPrice,
                        deposit = poo.deposit,
                        commonExpensesAfterInterestFreePeriod = poo.commonExpensesAfterInterestFreePeriod,
                        commonExpenses = poo.commonExpenses,
                        costsTotal = poo.costsTotal,
                        jointDebt = poo.jointDebt,
                        rentPerMonth = poo.rentPerMonth
                    )
                }
            // Null when the DTO has no additional price models, so neither flag below can be true
            // then.
            val availability = additionalPriceModels?.partOwnershipAvailability
            val isSoldOut = availability == PartOwnershipAvailability.SoldOut
            val isRegular = availability == PartOwnershipAvailability.NotApplicable
            // The part ownership card appears with at least one valid model, or when availability
            // is NotApplicable or SoldOut even with no models. If every model is filtered out and
            // availability is null, there is no card.
            val shouldHandlePartOwnership = partOwnershipModels?.isNotEmpty() == true || isRegular || isSoldOut
            if (shouldHandlePartOwnership) {
                // A null model list is passed as an empty list, and the availability value is
                // passed through unchanged.
                items += PriceModelItem.PartOwnershipItem(
                    partOwnershipInfoList = partOwnershipModels ?: emptyList(),
                    isCollabThemed = isCollaborationProject,
                    localeMessagesDto = localeMessages,
                    availability = additionalPriceModels?.partOwnershipAvailability
                )
            }
            // Add house change option (if available)
            if (additionalPriceModels?.houseChange == true) {
                // Added only when houseChange is exactly true; null counts as false.
                items += PriceModelItem.HouseChangeItem(
                    isCollabThemed = isCollaborationProject,
                    localeMessagesDto = localeMessages
                )
            }
            priceState.setValue(
                if (items.isEmpty()) {
                    PriceModelInfoListState.EmptyPriceModelInfoList
                } else {
                    PriceModelInfoListState.Regular(items)
                }
            )

            // A present internal BRA selects the detailed area breakdown; otherwise the rows come
            // from prom and bra, each shown only if present.
            val areaItems = when {
                keyInformation.internalBRA != null -> {
                    // Missing parts count as 0, e.g. internal 60.5, external null and balcony 4.0
                    // give a total of 64.5 m².
                    val fullArea = (keyInformation.internalBRA ?: 0.0) +
                        (keyInformation.externalBRA ?: 0.0) +
                        (keyInformation.enclosedBalconyArea ?: 0.0)
                    // The internal area and total rows are always present; external and balcony
                    // rows appear only when their values exist.
                    listOfNotNull(
                        KeyInfoItem.PlannedItem(headerResId = R.string.sales_assignment_page_sia_of_house, description = "${(keyInformation.internalBRA ?: 0.0).formatDecimal()} m²"),
                        keyInformation.externalBRA?.let { area -> KeyInfoItem.PlannedItem(headerResId = R.string.sales_assignment_page_external_sia_of_house, description = "${area.formatDecimal()} m²") },
                        keyInformation.enclosedBalconyArea?.let { area -> KeyInfoItem.PlannedItem(headerResId = R.string.sales_assignment_page_enclosed_balcony, description = "${area.formatDecimal()} m²") },
                        KeyInfoItem.PlannedItem(headerResId = R.string.sales_assignment_page_sia_of_house_total, description = "${fullArea.formatDecimal()} m²")
                    )
                }
                else -> listOfNotNull(
                    keyInformation.prom?.let { prom -> KeyInfoItem.TwoHeaderItem(description = "${prom.formatDecimal()} m²", mainHeaderResId = R.string.sales_assignment_page_area_of_house, secondHeaderResId = R.string.sales_assignment_page_area_of_house_sub) },
                    keyInformation.bra?.let { bra -> KeyInfoItem.TwoHeaderItem(description = "${bra.formatDecimal()} m²", mainHeaderResId = R.string.sales_assignment_page_use_area_of_house, secondHeaderResId = R.string.sales_assignment_page_use_area) }
                )
            }

            // Row order is rooms, floor, ownership type, housing type, completion and address,
            // then the area rows appended at the end.
            sales
                .let { sales ->
                    val keyInformation = sales.keyInformation
                    // Each null field leaves its row out, so the list may hold only the area rows.
                    listOfNotNull(
                        keyInformation.numberOfRooms?.toInt()?.let { KeyInfoItem.PlannedItem(headerResId = R.string.sales_assignment_page_number_of_rooms, description = it.toString()) },
                        keyInformation.floor?.toInt()?.let { KeyInfoItem.PlannedItem(headerResId = R.string.sales_assignment_page_floor, description = it.toString()) },
                        keyInformation.ownershipType?.let { KeyInfoItem.PlannedItem(headerResId = R.string.sales_assignment_page_ownership_type, description = it) },
                        keyInformation.housingType?.let { KeyInfoItem.PlannedItem(headerResId = R.string.sales_assignment_page_housing_type, description = it) },
                        keyInformation.constructionCompletion?.constructionCompletionType?.let { KeyInfoItem.ConstructionCompletionItem(completionType = it) },
                        sales.keyInformation.address.readableAddress?.let { KeyInfoItem.PlannedItem(headerResId = R.string.sales_assignment_page_address, description = it) }
                    ) + areaItems
                }
                .also { items ->
                    zallaTraState.setValue(
                        ProjectListState.Regular(items, if (collaborativeProject?.theme == "collaborativeproject") ProjectAction.Primary else ProjectAction.Secondary)
                    )
                }

            // A null or empty agent list gives NoAgents; otherwise the agents keep their DTO
            // order, and the unit number is carried along.
            agentsState.setValue(
                agents?.takeIf { it.isNotEmpty() }
                    ?.let { agents ->
                        ZallaTraAgentsState.Regular(
                            agents = agents,
                            theme = when (collaborativeProject?.theme) {
                                "collaborativeproject" -> ProjectAction.Primary
                                else -> ProjectAction.Secondary
                            },
                            unitNumber = unitNumber
                        )
                    } ?: ZallaTraAgentsState.NoAgents
            )

            // Events are collected in a fixed order, sales first and showing second, and either
            // may be missing.
            val events = mutableListOf<ProjectEvent>()
            // The collaboration theme may be null when the DTO has no collaborative project.
            salesCard?.let { card -> events.add(ProjectEvent.SalesEvent(card, projectName, salesStageName, collaborativeProject?.getCollaborationTheme())) }
            showingsCard?.let { card -> events.add(ProjectEvent.Showing(card, collaborativeProject?.getCollaborationTheme())) }

            // Decided only by whether salesCard is null, independent of the collaboration theme.
            salesCardAvailability.setValue(
                if (salesCard != null) {
                    val countryCode = AppCountryCode.NORWAY
                    ProjectTheme.StandardTheme
                } else {
                    ProjectTheme.CollaborativeTheme
                }
            )
            // Empty only when both the sales card and the showings card are null.
            salesCardsState.setValue(if (events.isNotEmpty()) SalesCardsState.Regular(events) else SalesCardsState.SalesCardsEmpty)

            // A null urlForBidding and any unusable one both end in BiddingEmpty, so the view
            // always gets a value.
            when (urlForBidding) {
                null -> biddingState.setValue(BiddingState.BiddingEmpty)
                else -> {
                    // A link is shown only for the PURCHASE type with a non-null url; any other
                    // type, or a missing url, gives BiddingEmpty.
                    val state = if (urlForBidding?.urlType == UrlForBiddingType.PURCHASE && urlForBidding.url != null) {
                        BiddingState.Regular(urlForBidding)
                    } else {
                        BiddingState.BiddingEmpty
                    }
                    biddingState.setValue(state)
                }
            }

            // A null image list leaves imagesState untouched, while an empty list is still
            // published.
            imageItems?.let { imagesState.value = it }
            // Carries the whole DTO, giving the detail views access to fields that no other stream
            // holds.
            detailsState.value = ElteLinState.ElteLinSuccess(this)
        }
    }
}
