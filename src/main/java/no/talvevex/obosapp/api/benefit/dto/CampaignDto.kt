/*
 * Campaign detail payload fetched by id from the benefit API, parcelable for passing between
 * Android components.
 */
package no.talvevex.obosapp.api.benefit.dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import no.talvevex.obosapp.models.ModuleDto
import no.talvevex.obosapp.models.benefit.CompanyDto
import no.talvevex.obosapp.models.benefit.ExternalViewDto
import no.talvevex.obosapp.models.benefit.HeroDto
import no.talvevex.obosapp.models.benefit.IdAndNameDto

@Parcelize
data class CampaignDto(
    val id: String,
    val slug: String,
    val externalView: ExternalViewDto,
    val hero: HeroDto,
    val modules: List<ModuleDto>,
    val discountCodes: List<DiscountCodeDto>,
    val categories: List<IdAndNameDto>,
    val company: CompanyDto?
) : Parcelable
