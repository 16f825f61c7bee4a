/*
 * Logs the open-filter-area event with no parameters, then sets the shared show flag to true.
 */
package app.benefits

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState

class OpenFilterAreaAction(private val logger: AnalyticsLogger, private val showAreaBottomSheetDelegate: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        logger.logEvent(AnalyticsEvent.OPEN_FILTER_AREA, null)
        showAreaBottomSheetDelegate.value = true
    }
}
