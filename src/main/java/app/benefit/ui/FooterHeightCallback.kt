/*
 * Turns a measured size into a height in Dp using the given density and stores it in footerHeight,
 * so composables reading that state recompose with the new footer height.
 */
package app.benefit.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

private class FooterHeightCallback(
    private val density: Density,
    private val footerHeight: MutableState<Dp>,
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        with(density) { footerHeight.value = size.height.toDp() }
    }
}
