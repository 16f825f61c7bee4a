/*
 * Parcelable image reference with alt text, url and an optional portrait flag.
 */
package no.talvevex.obosapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageDataDto(
    val alt: String,
    val url: String,
    val portrait: Boolean? = null,
) : Parcelable
