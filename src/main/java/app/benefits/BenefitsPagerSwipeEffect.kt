package app.benefits

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.Analytics
import com.amplitude.android.Amplitude

/**
 * Effect run when the promoted benefits pager changes page.
 * Tracks analytics event for promoted banner swipe.
 *
 * @param pagerState The current pager state
 * @param amplitude The Amplitude tracker instance
 * @param logger The FirebaseAnalytics logger instance
 * @param lastPageIndex Mutable state storing the last tracked page index
 */
internal class BenefitsPagerSwipeEffect(
    private val pagerState: PagerState,
    private val amplitude: Amplitude,
    private val logger: AnalyticsLogger,
    private val lastPageIndex: MutableState<Int>,
) {
    /**
     * Compares against the previously tracked index, so only a page change logs an event. Staying
     * on the same page logs nothing.
     */
    fun run() {
        val currentPage = pagerState.currentPage
        val lastPage = lastPageIndex.value
        // A lower index than before counts as a right swipe, and a higher one as a left swipe.
        // Each is sent to both Amplitude and Firebase.
        if (currentPage < lastPage) {
            Analytics.logEvent(amplitude, Analytics.AnalyticsEvent.PromotedSwipeRight)
            logger.logEvent(AnalyticsEvent.PROMOTED_SWIPE_RIGHT, null)
        } else if (pagerState.currentPage > lastPageIndex.value) {
            Analytics.logEvent(amplitude, Analytics.AnalyticsEvent.PromotedSwipeLeft)
            logger.logEvent(AnalyticsEvent.PROMOTED_SWIPE_LEFT, null)
        }
        // Always stored, even when no event was logged, so the next run compares against this
        // page.
        lastPageIndex.value = pagerState.currentPage
    }
}
