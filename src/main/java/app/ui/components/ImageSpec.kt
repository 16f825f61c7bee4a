package app.ui.components

import androidx.compose.ui.layout.ContentScale

/**
 * Value holder; equality compares url, alt and contentScale together.
 */
data class Image(
    val url: String,
    val alt: String,
    val contentScale: ContentScale
)
