/*
 * Turns a benefit list item into a campaign, event or partner DTO. The item's shared fields are
 * copied into constructor positions, and each other position gets an empty list or null. Java sees
 * these top-level functions in the class BenefitListItemDtoKt.
 */
@file:JvmName("BenefitListItemDtoKt")

package no.talvevex.obosapp.models.benefit

import no.talvevex.obosapp.api.benefit.dto.CampaignDto
import no.talvevex.obosapp.api.benefit.dto.EventDto
import no.talvevex.obosapp.api.benefit.dto.PartnerDto

fun BenefitListItemDto.toCampaignDto() = CampaignDto(
    id,
    slug,
    externalView,
    hero,
    emptyList(),
    emptyList(),
    categories,
    company,
)

fun BenefitListItemDto.toEventDto() = EventDto(
    id,
    company,
    null,
    hero,
    slug,
    externalView,
    null,
    emptyList(),
    emptyList(),
    null,
    areas,
    categories,
    emptyList(),
)

fun BenefitListItemDto.toPartnerDto() = PartnerDto(
    id,
    slug,
    areas,
    categories,
    company,
    emptyList(),
    externalView,
    hero,
    emptyList(),
    emptyList(),
    emptyList(),
    emptyList(),
)
