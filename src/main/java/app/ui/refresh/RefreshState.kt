package app.ui.refresh

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

/**
 * State of a pull-to-refresh area: a pull past [thresholdPx] at the top of the scrolled content
 * starts a refresh, which lasts until [stopRefresh].
 */
@Stable
class RefreshState(private val thresholdPx: Float) {
    var isRefreshing by mutableStateOf(false)
        private set

    private var pullDistance by mutableFloatStateOf(0f)

    /** How far the current pull is towards the threshold, from 0 to 1. */
    val progress: Float get() = (pullDistance / thresholdPx).coerceIn(0f, 1f)

    fun startRefresh() {
        isRefreshing = true
    }

    fun stopRefresh() {
        isRefreshing = false
        pullDistance = 0f
    }

    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Scrolling back up first takes back the pull before the content scrolls.
            if (source != NestedScrollSource.UserInput || available.y >= 0f || pullDistance <= 0f) return Offset.Zero
            val consumed = maxOf(available.y, -pullDistance)
            pullDistance += consumed
            return Offset(0f, consumed)
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // What the content could not scroll down at its top becomes the pull.
            if (source != NestedScrollSource.UserInput || available.y <= 0f || isRefreshing) return Offset.Zero
            pullDistance += available.y / 2f
            return Offset(0f, available.y)
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            if (!isRefreshing && pullDistance >= thresholdPx) startRefresh()
            pullDistance = 0f
            return Velocity.Zero
        }
    }
}

@Composable
fun rememberRefreshState(): RefreshState {
    val thresholdPx = with(LocalDensity.current) { 80.dp.toPx() }
    return remember { RefreshState(thresholdPx) }
}

/** A spinner while refreshing, and a partly drawn one while the user pulls. */
@Composable
fun RefreshIndicator(state: RefreshState, modifier: Modifier = Modifier) {
    val indicatorModifier = modifier.padding(16.dp).size(32.dp)
    if (state.isRefreshing) {
        CircularProgressIndicator(modifier = indicatorModifier)
    } else if (state.progress > 0f) {
        CircularProgressIndicator(progress = { state.progress }, modifier = indicatorModifier)
    }
}
