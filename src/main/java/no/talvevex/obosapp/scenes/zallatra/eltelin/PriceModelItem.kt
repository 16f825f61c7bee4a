/*
 * Defines the item variants of a price-model list, each with a theme flag and optional locale
 * messages.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin

import app.eltelin.PriceModelInfo
import app.eltelin.PriceModelRegularType
import no.talvevex.obosapp.models.eltelin.LocaleMessagesDto
import no.talvevex.obosapp.models.eltelin.PartOwnershipAvailability

/**
 * Each subclass passes its own id up as itemId, so every variant exposes the same id field.
 */
sealed class PriceModelItem(val itemId: Long) {
    /**
     * Groups several PriceModelInfo entries into one item, defaulting to id 101 and the
     * PART_OWNERSHIP type.
     */
    data class PartOwnershipItem(val partOwnershipInfoList: List<PriceModelInfo>, val priceModelInfoRegularType: PriceModelRegularType = PriceModelRegularType.PART_OWNERSHIP, val id: Long = 101L, val isCollabThemed: Boolean, val localeMessagesDto: LocaleMessagesDto?, val availability: PartOwnershipAvailability?) : PriceModelItem(id)
    /**
     * No defaults here, so the caller picks the id and type.
     */
    data class RegularItem(val priceModelInfo: PriceModelInfo, val priceModelInfoRegularType: PriceModelRegularType, val id: Long, val isCollabThemed: Boolean, val localeMessagesDto: LocaleMessagesDto?) : PriceModelItem(id)
    /**
     * Carries no PriceModelInfo and defaults to id 103 and HOUSE_CHANGE.
     */
    data class HouseChangeItem(val id: Long = 103L, val priceModelInfoRegularType: PriceModelRegularType = PriceModelRegularType.HOUSE_CHANGE, val isCollabThemed: Boolean, val localeMessagesDto: LocaleMessagesDto?) : PriceModelItem(id)
}
