/*
 * Wraps the outlined surface in a provider that turns off Material 3 minimum touch-target
 * enforcement, so components inside are not padded out to the minimum interactive size. All
 * arguments pass to OutlineSurfaceContent unchanged.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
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
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Minimum touch-target enforcement is switched off only within the outlined surface built
        // below, not outside it.
        @Suppress("DEPRECATION")
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentEnforcement provides false
        ) {
            // Only content composed inside this lambda sees the provided false value, so invoke
            // must run here to inherit it.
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
