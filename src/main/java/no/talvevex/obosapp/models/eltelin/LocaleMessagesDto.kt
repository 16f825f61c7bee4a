/*
 * Bundles nullable message texts and nested text DTOs, and any of them may be null, so readers
 * need fallbacks.
 */
package no.talvevex.obosapp.models.eltelin

data class LocaleMessagesDto(
    val canBuyWithoutJointDebtText: String?,
    val houseChangeDescription: String?,
    val priceDescription: PriceDescriptionDto?,
    val priceDescriptionPartOwnership: PriceDescriptionPartOwnershipDto?,
    val salesCardTextDto: SalesCardTextDto?,
    val showingsCardTextDto: ShowingsCardTextDto?
)
