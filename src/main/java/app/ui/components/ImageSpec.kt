package app.ui.components

import androidx.compose.ui.layout.ContentScale

/**
 * Value holder; equality compares model, contentDescription and contentScale together.
 */
data class ImageSpec(
    val model: String,
    val contentDescription: String,
    val contentScale: ContentScale
)
