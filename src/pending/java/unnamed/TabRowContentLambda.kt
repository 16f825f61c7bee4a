/*
 * Passes a selected index, modifier, scroll state, colors, a Dp and three slot lambdas straight
 * through to TabRow.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.ScrollState

@Composable
fun TabRowContentLambda(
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
    // selectedIndex arrives as selectedTabIndex, and the value named elevation arrives as TabRow's
    // tabPadding argument.
    TabRow(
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
