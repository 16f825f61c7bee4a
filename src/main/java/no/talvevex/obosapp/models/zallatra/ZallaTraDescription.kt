/*
 * Groups an optional headline, image and text; each may be null.
 */
package no.talvevex.obosapp.models.zallatra

import no.talvevex.obosapp.models.ImageResource

data class ZallaTraDescription (
    val headline: String?,
    val imageResource: ImageResource?,
    val text: String?
)
