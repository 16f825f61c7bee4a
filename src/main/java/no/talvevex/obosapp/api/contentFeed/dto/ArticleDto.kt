/*
 * Holds one article returned by the article endpoint; only bylines is nullable, so an article may
 * come without any byline list.
 */
package no.talvevex.obosapp.api.contentFeed.dto

import no.talvevex.obosapp.models.ModuleDto
import no.talvevex.obosapp.models.benefit.ExternalViewDto
import no.talvevex.obosapp.models.benefit.HeroDto

data class ArticleDto(
    val id: String,
    val slug: String,
    val hero: HeroDto,
    val bylines: List<Byline>?,
    val modules: List<ModuleDto>,
    val externalView: ExternalViewDto,
) {
    data class Byline(
        val label: String,
        val text: String,
    )
}
