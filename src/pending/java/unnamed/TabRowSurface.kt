/*
 * Lays out a horizontally scrollable tab row with SubcomposeLayout, leaving measurement to
 * TabRowMeasurePolicy. The composition's coroutine scope and the given scroll state are bundled
 * into ScrollableTabData and handed to the policy together with the tabs, content, padding,
 * selected index and indicator.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp

@Composable
fun TabRowSurface(
    scrollState: ScrollState,
    tabPadding: Dp,
    tabs: @Composable () -> Unit,
    content: @Composable () -> Unit,
    selectedTabIndex: Int,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on both the scroll state and the scope, so a new ScrollableTabData is built only when
    // one of them changes; otherwise the same instance survives recompositions.
    var scrollableTabData = remember(scrollState, coroutineScope) {
        ScrollableTabData(
            scrollState = scrollState,
            coroutineScope = coroutineScope
        )
    }

    // Each recomposition builds a new measure policy from the current arguments.
    SubcomposeLayout(
        Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
            .horizontalScroll(scrollState)
            .selectableGroup()
            .clipToBounds(),
        TabRowMeasurePolicy(tabPadding, tabs, content, scrollableTabData, selectedTabIndex, indicator)
    )
}
