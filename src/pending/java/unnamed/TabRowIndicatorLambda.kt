/*
 * Passes its arguments unchanged to TabRowImpl, with the same parameter list as
 * TabRowContentLambda.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun TabRowIndicatorLambda(
    selectedIndex: Int,
    modifier: Modifier,
    scrollState: ScrollState,
    containerColor: Color,
    contentColor: Color,
    elevation: Dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit
) {
    // The index goes in as selectedTabIndex, and the Dp named elevation is handed over as
    // tabPadding.
    TabRowImpl(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        scrollState = scrollState,
        containerColor = containerColor,
        contentColor = contentColor,
        tabPadding = elevation,
        indicator = indicator,
        divider = divider,
        tabs = tabs
    )
}
