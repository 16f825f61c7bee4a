/*
 * Immutable value holding an image model, its description, alignment and bottom offset.
 */
package app.ui.components

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

data class Logo(
    val model: String,
    val contentDescription: String,
    val alignment: Alignment,
    val bottomOffset: Dp
)
