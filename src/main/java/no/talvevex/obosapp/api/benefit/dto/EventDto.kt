/*
 * Holds one event's data as a Parcelable value so it can be passed through an Android Parcel, with
 * @Parcelize generating the write and read code for every constructor property.
 */
package no.talvevex.obosapp.api.benefit.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.talvevex.obosapp.models.ModuleDto
import no.talvevex.obosapp.models.benefit.CompanyDto
import no.talvevex.obosapp.models.benefit.ExternalViewDto
import no.talvevex.obosapp.models.benefit.HeroDto
import no.talvevex.obosapp.models.benefit.IdAndNameDto

/**
 * isSoldOut is a nullable Boolean, so callers must handle null separately from false.
 */
@Parcelize
data class EventDto(
    val id: String,
    val company: CompanyDto?,
    val eventType: String?,
    val hero: HeroDto,
    val slug: String,
    val externalView: ExternalViewDto,
    val practicalDetails: String?,
    val modules: List<ModuleDto>,
    val discountCodes: List<DiscountCodeDto>,
    val isSoldOut: Boolean?,
    val areas: List<IdAndNameDto>,
    val categories: List<IdAndNameDto>,
    val otherPartnerEvents: List<PartnerDto.EventDto>
) : Parcelable
