/*
 * Calls the indicator slot with the given tab positions and adds nothing else.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun TabRowIndicatorContent(
    tabPositions: List<TabPosition>,
    indicator: @Composable (List<TabPosition>) -> Unit
) {
    indicator(tabPositions)
}
