/*
 * Idle, Error with an ObosHttpError, or Success with the project, its ImageItem list and a gallery
 * list. GalleryImage aliases the other ImageItem type.
 */
package no.talvevex.obosapp.scenes.zallatra

import gallery.ImageItem as GalleryImage
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.zallatra.PropertyProject

sealed class ProjectState {
    object Idle : ProjectState()
    data class Success(
        val zallaTra: PropertyProject,
        val images: List<ImageItem>,
        val imageList: ArrayList<GalleryImage>
    ) : ProjectState()
    data class Error(val error: ObosHttpError) : ProjectState()
}
