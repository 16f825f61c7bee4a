/*
 * Pairs a scroll state with a coroutine scope, plus a nullable selected-tab index.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

internal class ScrollableTabData(
    val scrollState: ScrollState,
    val coroutineScope: CoroutineScope
) {

    var selectedTab: Int? = null
}
