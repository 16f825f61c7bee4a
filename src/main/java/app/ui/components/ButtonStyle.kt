/*
 * Bundles the padding, colours, and optional border and shape that a button takes; border and
 * shape default to null.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Shape

data class ButtonStyle(
    val contentPadding: PaddingValues,
    val colors: ButtonColors,
    val border: BorderStroke? = null,
    val shape: Shape? = null
)
