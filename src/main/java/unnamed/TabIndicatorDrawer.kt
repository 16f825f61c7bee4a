/*
 * Draws a Material 3 primary indicator under the tab at index, with its width animated toward that
 * tab's content width.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

@Composable
fun TabIndicatorDrawer(
    index: Int,
    tabPositions: List<TabPosition>,
) {
    // An index at or past the end of the list draws nothing.
    if (index < tabPositions.size) {
        val width by animateDpAsState(tabPositions[index].contentWidth)
        TabRowDefaults.PrimaryIndicator(
            modifier = TabIndicatorModifier(tabPositions[index]).modifier(),
            width = width
        )
    }
}
