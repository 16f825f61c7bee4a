/*
 * Opens a partner from the content feed. It logs the open to two analytics channels with the
 * one-based list position. It then navigates to the shared event screen with the partner id, but
 * only if the current destination offers that action.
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

class OpenPartnerAction(
    private val tracker: EventTracker,
    private val content: ContentFeedResponseDto.Content.Partner,
    private val index: Int,
    private val eventSink: AnalyticsLogger,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke(): Unit {
        // A null slug is filtered out, and only the placement is sent.
        Analytics.logEvent(tracker, Analytics.AnalyticsEvent.OpenPartner,
            listOf(
                Analytics.AnalyticsParam.Slug to content.slug,
                Analytics.AnalyticsParam.ListPlacementIndex to (index + 1).toString()
            ).filter { it.second != null }.toMap()
        )
        // Partners are logged under the same OPEN_CAMPAIGN event as events, but without a
        // campaign_type key.
        eventSink.logEvent2(AnalyticsEvent.OPEN_CAMPAIGN, hashMapOf(
            "id" to content.id,
            "title" to content.hero.title,
            "list_placement" to (index + 1).toString()
        ))
        val id = content.id
        // Only navigate when the current destination offers this action
        if (navController.currentDestination?.getAction(R.id.show_event_fragment) != null) {
            navController.navigate(R.id.show_event_fragment, Bundle().apply {
                putString("id", id)
            }, null, null)
        }
    }
}
