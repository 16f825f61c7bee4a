package no.talvevex.obosapp.scenes.zallatra.eltelin

import androidx.lifecycle.z_2
import app.base.BaseViewModel
import app.data.ElteLinRepository2
import app.deeplink.formatDecimal
import app.deeplink.insertPathSegment
import app.eltelin.PartOwnershipPercentageComparator
import app.eltelin.PriceModelInfo
import app.eltelin.PriceModelRegularType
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
    private val elteLinService: ElteLinRepository2,
    private val remoteConfig: FirebaseRemoteConfig
) : BaseViewModel() {
    val zallaTraState = z_2<ProjectListState>()

    val documentsState = z_2<DocumentsState>()

    val priceState = z_2<PriceModelInfoListState>()

    val imagesState = z_2<List<ImageItem>>()

    val detailsState = z_2<ElteLinState>()

    val agentsState = z_2<ZallaTraAgentsState>()

    val salesCardsState: z_2<SalesCardsState> = z_2()

    val biddingState = z_2<BiddingState>()

    val salesCardAvailability: z_2<ProjectTheme> = z_2()

    /**
     * Takes a ElteLinDto and updates the live data
     * @param sales the ElteLinDto to use to update the live data
     */
    fun updateFromDto(sales: ElteLinDto) {
        with(sales) {
            // Null and empty document lists both give DocumentsEmpty. The theme is Primary only
            // when the theme string is exactly "collaborativeproject".
            documentsState.j(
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
                    // Images without a secureUrl are dropped, so the list may be shorter than
                    // images or empty.
                    it.secureUrl?.let { url ->
                        val template = remoteConfig.getString("cld_transform_onh_project_detail")
                        val insert = remoteConfig.getString("cld_transform_insert_key")
                        // The segment comes from the two remote config keys. If the URL contains
                        // ".png" anywhere, everything from its last ".png" on is replaced, e.g.
                        // ".../a.png?w=1" becomes ".../a.jpg".
                        val modifiedUrl = url.insertPathSegment(template, insert).let { url ->
                            if (url.contains(".png")) {
                                url.substringBeforeLast(".png") + ".jpg"
                            } else {
                                url
                            }
                        }
                        ImageItem.RegularImage(url = modifiedUrl)
                    }
                }
            // Create list of PriceModelItems
            val items = arrayListOf<PriceModelItem>()
            // This reads collaborationTheme, a different field from the theme string that picks
            // ProjectAction elsewhere, so the two can disagree.
            val isCollaborationProject = collaborativeProject?.collaborationTheme == CollaborationTheme.COLLABORATION

            // Start with adding full price model
            items += PriceModelItem.RegularItem(
                priceInfoModel = PriceModelInfo(
                    totalPrice = totalPrice,
                    deposit = deposit,
                    jointDebt = jointDebt,
                    commonExpenses = commonExpenses,
                    commonExpensesAfterInterestFreePeriod = commonExpensesAfterInterestFreePeriod,
                    costsTotal = incurredCost,
                    canBuyWithoutJointDebt = canBuyWithoutJointDebt.takeIf { it }
                ),
                type = PriceModelRegularType.FULL_PRICE,
                campaignId = 100L,
                isCollaborationProject = isCollaborationProject,
                localeMessages = localeMessages
            )

            // Add start living model (if offered)
            additionalPriceModels?.startLiving?.let { startLiving ->
                items += PriceModelItem.RegularItem(
                    priceInfoModel = PriceModelInfo(
                        totalPrice = startLiving.totalPrice,
                        deposit = startLiving.deposit,
                        commonExpensesAfterInterestFreePeriod = commonExpensesAfterInterestFreePeriod,
                        commonExpenses = commonExpenses,
                        costsTotal = incurredCost,
                        jointDebt = jointDebt
                    ),
                    type = PriceModelRegularType.START_LIVING,
                    campaignId = 102L,
                    isCollaborationProject = isCollaborationProject,
                    localeMessages = localeMessages
                )
            }

            // Add part ownership models (if offered)
            val partOwnershipModels = additionalPriceModels?.partOwnershipModel
                ?.filter {
                    // Null percentages are dropped, and the range 50..100 is inclusive: 40 is
                    // removed, 50 and 100 are kept.
                    it.percentage?.let { percentage ->
                        return@filter percentage >= 50 && percentage <= 100
                    }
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
            // Availability is read separately from the models, because SoldOut and NotApplicable
            // need the item even when no model passed the filter.
            val availability = additionalPriceModels?.partOwnershipAvailability
            val isSoldOut = availability == PartOwnershipAvailability.SoldOut
            val isRegular = availability == PartOwnershipAvailability.NotApplicable
            // The part ownership item is added when valid models exist or availability is SoldOut
            // or NotApplicable, so its list may be empty. Any other availability with no valid
            // models adds no item.
            val shouldHandlePartOwnership = partOwnershipModels?.isNotEmpty() == true || isRegular || isSoldOut
            if (shouldHandlePartOwnership) {
                items += PriceModelItem.PartOwnershipItem(
                    list = partOwnershipModels ?: emptyList(),
                    isCollaborationProject = isCollaborationProject,
                    localeMessages = localeMessages,
                    availability = additionalPriceModels?.partOwnershipAvailability
                )
            }
            // Add house change option (if available)
            if (additionalPriceModels?.houseChange == true) {
                // Only an explicit true adds this item; null and false both skip it.
                items += PriceModelItem.HouseChangeItem(
                    isCollaborationProject = isCollaborationProject,
                    localeMessages = localeMessages
                )
            }
            priceState.j(
                if (items.isEmpty()) {
                    PriceModelInfoListState.EmptyPriceModelInfoList
                } else {
                    PriceModelInfoListState.PriceModelInfoList(items)
                }
            )

            // A present internalBRA selects the BRA layout, and the prom/bra layout is then
            // ignored. In the total, missing parts count as 0: 60 + 5 + null gives 65 m².
            val areaItems = when {
                keyInformation.internalBRA != null -> {
                    val fullArea = (keyInformation.internalBRA ?: 0.0) +
                        (keyInformation.externalBRA ?: 0.0) +
                        (keyInformation.enclosedBalconyArea ?: 0.0)
                    // The internal and total rows are always shown in this layout, while the
                    // external and balcony rows appear only when present.
                    listOfNotNull(
                        KeyInfoItem.PlannedItem(headerTextId = R.string.sales_assignment_page_sia_of_house, value = "${formatDecimal(keyInformation.internalBRA)} m²"),
                        keyInformation.externalBRA?.let { area -> KeyInfoItem.PlannedItem(headerTextId = R.string.sales_assignment_page_external_sia_of_house, value = "${formatDecimal(area)} m²") },
                        keyInformation.enclosedBalconyArea?.let { area -> KeyInfoItem.PlannedItem(headerTextId = R.string.sales_assignment_page_enclosed_balcony, value = "${formatDecimal(area)} m²") },
                        KeyInfoItem.PlannedItem(headerTextId = R.string.sales_assignment_page_sia_of_house_total, value = "${formatDecimal(fullArea)} m²")
                    )
                }
                else -> listOfNotNull(
                    keyInformation.prom?.let { prom -> KeyInfoItem.TwoHeaderItem(value = "${formatDecimal(prom)} m²", headerTextId = R.string.sales_assignment_page_area_of_house, subHeaderStringId = R.string.sales_assignment_page_area_of_house_sub) },
                    keyInformation.bra?.let { bra -> KeyInfoItem.TwoHeaderItem(value = "${formatDecimal(bra)} m²", headerTextId = R.string.sales_assignment_page_use_area_of_house, subHeaderStringId = R.string.sales_assignment_page_use_area) }
                )
            }

            // Key info rows come first and the area rows are appended last. Each row appears only
            // when its source value is non-null.
            sales
                .let { sales ->
                    val keyInformation = sales.keyInformation
                    listOfNotNull(
                        keyInformation.numberOfRooms?.toInt()?.let { KeyInfoItem.PlannedItem(headerTextId = R.string.sales_assignment_page_number_of_rooms, value = it.toString()) },
                        keyInformation.floor?.toInt()?.let { KeyInfoItem.PlannedItem(headerTextId = R.string.sales_assignment_page_floor, value = it.toString()) },
                        keyInformation.ownershipType?.let { KeyInfoItem.PlannedItem(headerTextId = R.string.sales_assignment_page_ownership_type, value = it) },
                        keyInformation.housingType?.let { KeyInfoItem.PlannedItem(headerTextId = R.string.sales_assignment_page_housing_type, value = it) },
                        keyInformation.constructionCompletion?.constructionCompletionType?.let { KeyInfoItem.ConstructionCompletionItem(type = it) },
                        sales.keyInformation.address.readableAddress?.let { KeyInfoItem.PlannedItem(headerTextId = R.string.sales_assignment_page_address, value = it) }
                    ) + areaItems
                }
                .also { items ->
                    zallaTraState.j(
                        ProjectListState.Regular(items, if (collaborativeProject?.theme == "collaborativeproject") ProjectAction.Primary else ProjectAction.Secondary)
                    )
                }

            // Null and empty agent lists both give NoAgents. The theme follows the same
            // "collaborativeproject" string rule as the documents.
            agentsState.j(
                agents?.takeIf { it.isNotEmpty() }
                    ?.let { agents ->
                        ZallaTraAgentsState.AgentsWithTheme(
                            agents = agents,
                            theme = when (collaborativeProject?.theme) {
                                "collaborativeproject" -> ProjectAction.Primary
                                else -> ProjectAction.Secondary
                            },
                            unitNumber = unitNumber
                        )
                    } ?: ZallaTraAgentsState.NoAgents
            )

            // The sales event is added before the showing event, so that order is kept in
            // SalesCardsState.Regular.
            val events = mutableListOf<ProjectEvent>()
            salesCard?.let { card -> events.add(ProjectEvent.SalesEvent(card, projectName, salesStageName, collaborativeProject?.collaborationTheme)) }
            showingsCard?.let { card -> events.add(ProjectEvent.ShowingEvent(card, collaborativeProject?.collaborationTheme)) }

            // Having a sales card selects StandardTheme; without one, CollaborativeTheme is used.
            salesCardAvailability.j(
                if (salesCard != null) {
                    val countryCode = AppCountryCode.NORWAY
                    ProjectTheme.StandardTheme
                } else {
                    ProjectTheme.CollaborativeTheme
                }
            )
            salesCardsState.j(if (events.isNotEmpty()) SalesCardsState.Regular(events) else SalesCardsState.SalesCardsEmpty)

            // Bidding is shown only for a PURCHASE URL with a non-null url. Every other type, a
            // missing url and a null urlForBidding all give BiddingEmpty.
            when (urlForBidding) {
                null -> biddingState.j(BiddingState.BiddingEmpty)
                else -> {
                    val state = if (urlForBidding?.urlType == UrlForBiddingType.PURCHASE && urlForBidding.url != null) {
                        BiddingState.Regular(urlForBidding)
                    } else {
                        BiddingState.BiddingEmpty
                    }
                    biddingState.j(state)
                }
            }

            // When images is null, imagesState is left as it was. An empty list is still passed
            // on.
            imageItems?.let(imagesState::j)
            // Carries the whole dto unchanged, after every derived state has been handled.
            detailsState.j(ElteLinState.ElteLinSuccess(this))
        }
    }
}
