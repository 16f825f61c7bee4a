/*
 * Opens an event from the content feed. It logs the open to two analytics channels, each with the
 * one-based list position. It then navigates to the event screen with the event id, but only when
 * the current destination has that action.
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

class OpenEventAction(
    private val tracker: EventTracker,
    private val content: ContentFeedResponseDto.Content.Event,
    private val index: Int,
    private val eventSink: AnalyticsLogger,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Pairs with a null value are dropped. For example, an event with no eventType sends only
        // the slug and the placement.
        Analytics.logEvent(tracker, Analytics.AnalyticsEvent.OpenEvent,
            listOf(
                Analytics.AnalyticsParam.Slug to content.slug,
                Analytics.AnalyticsParam.EventType to content.eventType,
                Analytics.AnalyticsParam.ListPlacementIndex to (index + 1).toString()
            ).filter { it.second != null }.toMap()
        )
        // This map keeps every key, so a null eventType is sent as an empty campaign_type.
        eventSink.logEvent2(AnalyticsEvent.OPEN_CAMPAIGN, hashMapOf(
            "id" to content.id,
            "title" to content.hero.title,
            "campaign_type" to (content.eventType ?: ""),
            "list_placement" to (index + 1).toString()
        ))
        val id = content.id
        // Only navigate when the current destination offers this action
        if (navController.currentDestination?.getAction(R.id.show_event_fragment) != null) {
            // This is the same destination and argument key that contests and partners use.
            navController.navigate(R.id.show_event_fragment, Bundle().apply {
                putString("id", id)
            }, null, null)
        }
    }
}
