/*
 * Wraps a surface in AppTheme, then builds it through ProvidedSurfaceContent, which turns off
 * touch-target enforcement and draws the outlined chip with the given colour, shape and click
 * handler.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme
import app.ui.theme.AppColors

/**
 * With only content given, the surface uses the Outline shape on SurfaceDefault and has no click
 * handler.
 */
@Composable
fun ClickableSurface(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    backgroundColor: Color = AppColors.SurfaceDefault,
    shape: SurfaceShape = SurfaceShape.Outline,
    content: @Composable () -> Unit
) {
    val clickableModifier: Modifier = modifier

    return AppTheme(
        content = {
            ProvidedSurfaceContent(
                modifier = clickableModifier,
                backgroundColor = backgroundColor,
                onClick = onClick,
                shape = shape,
                content = content
            ).invoke()
        }
    )
}
