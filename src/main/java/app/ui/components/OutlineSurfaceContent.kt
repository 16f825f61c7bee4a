/*
 * Draws a surface through Chip with 4dp rounded corners, no elevation and a 2dp border in
 * backgroundColor. onClick and the caller's modifier pass through unchanged.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.material3.CardDefaults
import app.ui.theme.AppColors

internal class OutlineSurfaceContent(
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val shape: SurfaceShape,
    private val onClick: (() -> Unit)?,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val clickableModifier: Modifier = Modifier.then(modifier)

        val shapeVal = BorderStroke(2.dp, SolidColor(backgroundColor))

        // With the Outline shape the fill is OutlineContainer, so only the border shows
        // backgroundColor. Any other shape fills with backgroundColor too, so the border and the
        // fill match.
        val bg = if (shape == SurfaceShape.Outline) AppColors.OutlineContainer else backgroundColor
        val cardColors = CardDefaults.cardColors(containerColor = bg)

        val cardElevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        )

        Chip(
            shape = RoundedCornerShape(4.dp),
            border = shapeVal,
            modifier = clickableModifier,
            onClick = onClick,
            content = {
                content()
            },
            colors = cardColors,
            elevation = cardElevation,
        )
    }
}
