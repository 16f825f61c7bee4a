/*
 * Describes one media item, and every field is nullable, including the mediaType enum and the Int
 * width and height.
 */
package no.talvevex.obosapp.models.eltelin

import no.talvevex.obosapp.enums.MediaResourceType

data class MediaResource(
    val caption: String?,
    val description: String?,
    val format: String?,
    val height: Int?,
    val mediaType: MediaResourceType?,
    val secureUrl: String?,
    val type: String?,
    val url: String?,
    val width: Int?
)
