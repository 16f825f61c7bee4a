/*
 * Image metadata in which only url is non-null.
 */
package no.talvevex.obosapp.models

data class ImageResource(
    val caption: String?,
    val description: String?,
    val format: String?,
    val height: Int?,
    val secureUrl: String?,
    val type: String?,
    val url: String,
    val width: Int?,
) {
    /**
     * Swaps a trailing .png for .jpg, so "a/b.png" gives "a/b.jpg"; otherwise it returns secureUrl
     * unchanged, even null.
     */
    fun urlAsJpeg(): String? =
        if (secureUrl?.endsWith(".png") == true) secureUrl.removeSuffix(".png") + ".jpg" else secureUrl
}
