package app.ui.components

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only text and color are required. The tag sits at the bottom start of the image by default,
 * with no extra bottom offset.
 */
data class Tag(
    val text: String,
    val color: Color,
    val alignment: Alignment = Alignment.BottomStart,
    val bottomOffset: Dp = 0.dp
)
