/*
 * Holds one unit's listing data (prices, costs, agents, documents, media and sales cards) in an
 * immutable data class. Only id, canBuyWithoutJointDebt and keyInformation are required; every
 * other field may be null.
 */
package no.talvevex.obosapp.models.eltelin

import no.talvevex.obosapp.models.ImageResource
import no.talvevex.obosapp.models.zallatra.CollaborativeProject
import no.talvevex.obosapp.models.zallatra.ZallaTraAgent
import no.talvevex.obosapp.models.zallatra.ZallaTraFeature

/**
 * As a data class, equals, hashCode and copy cover all 25 properties. A null list therefore
 * differs from an empty one, and two instances are equal only when every property matches.
 */
data class ElteLinDto(
    val additionalPriceModels: AdditionalPriceModels?,
    val agents: List<ZallaTraAgent>?,
    val canBuyWithoutJointDebt: Boolean,
    val collaborativeProject: CollaborativeProject?,
    val commonExpenses: Double?,
    val commonExpensesAfterInterestFreePeriod: Double?,
    val deposit: Double?,
    val documents: List<Document>?,
    val extendedInterestOnlyPeriod: Boolean?,
    val features: List<ZallaTraFeature>?,
    val groupId: String?,
    val id: String,
    val images: List<ImageResource>?,
    val incurredCost: Double?,
    val jointDebt: Double?,
    val keyInformation: ElteLinKeyInformation,
    val localeMessages: LocaleMessagesDto?,
    val media: List<MediaResource>?,
    val projectName: String?,
    val salesCard: SalesCardDto?,
    val salesStageName: String?,
    val showingsCard: ShowingsCardDto?,
    val totalPrice: Double?,
    val unitNumber: String?,
    val urlForBidding: UrlForBidding?
)
