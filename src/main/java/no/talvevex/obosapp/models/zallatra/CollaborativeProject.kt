/*
 * Logo and theme data for a project built together with partners.
 */
package no.talvevex.obosapp.models.zallatra

import no.talvevex.obosapp.models.ImageResource

data class CollaborativeProject(
    val hasObosLogo: Boolean? = false,
    val partnersLogo: List<ImageResource>?,
    val projectLogo: ImageResource?,
    val theme: String?
) {
    fun getCollaborationTheme() =
        if (theme == "collaborativeproject")
            CollaborationTheme.COLLABORATION
        else CollaborationTheme.DEFAULT
}
