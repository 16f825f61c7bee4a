/*
 * Opens a contest from the content feed. It logs the open to two analytics channels, each with the
 * card's one-based list position. It then navigates to the event screen with the contest id, but
 * only when the current destination offers that action.
 */
package contentfeed

import android.os.Bundle
import androidx.navigation.NavController
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.EventTracker
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto

class OpenContestAction(
    private val tracker: EventTracker,
    private val content: ContentFeedResponseDto.Content.Contest,
    private val index: Int,
    private val eventSink: AnalyticsLogger,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke(): Unit {
        // The index is zero-based, so the first card (index 0) is logged with placement "1".
        Analytics.logEvent(tracker, Analytics.AnalyticsEvent.OpenContest, mapOf(
            Analytics.AnalyticsParam.Slug to content.slug,
            Analytics.AnalyticsParam.ListPlacementIndex to (index + 1).toString()
        ))
        eventSink.logEvent2(AnalyticsEvent.OPEN_CONTEST, hashMapOf(
            "id" to content.id,
            "contest_title" to content.contestTitle,
            "list_placement" to (index + 1).toString()
        ))
        val id = content.id
        // Only navigate when the current destination offers this action
        if (navController.currentDestination?.getAction(R.id.show_event_fragment) != null) {
            // The getAction check lets navigation be skipped when the screen has no such action. A
            // missing current destination also skips it.
            navController.navigate(R.id.show_event_fragment, Bundle().apply {
                putString("id", id)
            }, null, null)
        }
    }
}
