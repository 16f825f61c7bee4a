/*
 * Holds ClickableSurface's arguments so the same surface can be emitted later by calling this
 * object from composable code.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Runs [ClickableSurface] again with the arguments it was first called with.
 */
class ScaffoldContentInvoker(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val color: Color,
    private val unitValue: SurfaceShape,
    private val children: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must match ClickableSurface's
        // parameter order.
        ClickableSurface(
                modifier,
                onClick,
                color,
                unitValue,
                children)
    }
}
