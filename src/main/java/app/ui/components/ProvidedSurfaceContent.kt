package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ProvidedSurfaceContent(
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val shape: SurfaceShape,
    private val onClick: (() -> Unit)?,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // false is provided to q0.y0_2.a_5 only within the outlined surface built below, not
        // outside it.
        CompositionLocalProvider(
            q0.y0_2.a_5 provides false
        ) {
            OutlineSurfaceContent(
                modifier = modifier,
                backgroundColor = backgroundColor,
                shape = shape,
                onClick = onClick,
                content = content
            ).invoke()
        }
    }
}
