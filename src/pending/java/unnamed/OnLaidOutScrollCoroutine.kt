package unnamed

import kotlinx.coroutines.CoroutineScope

// Scrolls the tab row so that the selected tab ends up at the given offset.
internal fun onLaidOutScrollCoroutine(
    scrollableTabData: ScrollableTabData,
    selectedTabOffset: Int
): suspend CoroutineScope.() -> Unit = {
    scrollableTabData.scrollState.animateScrollTo(selectedTabOffset, scrollAnimationSpec)
}
