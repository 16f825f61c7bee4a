/*
 * Builds a modifier that never lets a composable shrink below the tallest height it has reached.
 */
package app.deeplink

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

object ModifierUtils {
    @Composable
    fun minimumHeightModifier(): Modifier {
        val density = LocalDensity.current
        // Remembered so the maximum survives recomposition. The callback is rebuilt only when the
        // density changes.
        val minimumHeightHolder = remember { MinimumHeightHolder() }
        val callback = remember(density) {
            MinimumHeightCallback(density, 0, minimumHeightHolder)
        }
        val sizedModifier = Modifier.onSizeChanged(callback)
        // Reading the state here triggers recomposition whenever the maximum grows. Before the
        // first measurement, Unspecified applies no minimum.
        val minHeight = minimumHeightHolder.minimumHeightState.value ?: Dp.Unspecified
        return sizedModifier.defaultMinSize(minHeight = minHeight)
    }
}
