/*
 * Builds a modifier that slides and resizes a tab indicator to match one TabPosition, moving it to
 * that tab's left edge and width over 250 ms with FastOutSlowInEasing.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class TabIndicatorModifier(private val tabPosition: TabPosition) {
    /**
     * composed is needed because animateDpAsState can only run during composition, so each element
     * using the modifier gets its own animation state.
     */
    fun modifier(): Modifier = Modifier.composed {
        val currentTabWidth by animateDpAsState(
            targetValue = tabPosition.width,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
        )
        val indicatorOffset by animateDpAsState(
            targetValue = tabPosition.left,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
        )
        // The modifier fills the row, pins the indicator to the bottom start, shifts it right by
        // the animated offset and then narrows it to the animated width.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset)
            .width(currentTabWidth)
    }
}
