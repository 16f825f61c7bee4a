/*
 * Contact details for an agent; every field is nullable, including the image.
 */
package no.talvevex.obosapp.models.zallatra

import no.talvevex.obosapp.models.ImageResource

data class ZallaTraAgent(
        val email: String?,
        val imageResource: ImageResource?,
        val name: String?,
        val phone: String?,
        val title: String?,

)
