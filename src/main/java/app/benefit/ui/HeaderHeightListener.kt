/*
 * Writes the height of each reported size into a shared MutableState that composables can read,
 * converting it from pixels to Dp with the given density.
 */
package app.benefit.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

internal class HeaderHeightListener(
  private val density: Density,
  private val headerTextHeight: MutableState<Dp>
) : Function1<IntSize, Unit> {
  override operator fun invoke(size: IntSize) {
    headerTextHeight.value = with(density) { size.height.toDp() }
  }
}
