/*
 * An image entry is a Placeholder, which ProjectAdapter shows as the no-image drawable, or a URL.
 */
package no.talvevex.obosapp.scenes.zallatra

sealed class ImageItem {
    object Placeholder : ImageItem()
    data class Regular(val imageUrl: String) : ImageItem()
}
