/*
 * Handles a tap on a feed campaign as a no-argument function object, with two paths chosen by
 * directUrl. With a URL, it logs a direct-link open to both analytics sinks and opens the URL
 * through the UriHandler. Without one, it logs a plain campaign open and navigates to the campaign
 * screen by id.
 */
package contentfeed

import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics.openFeedCampaign
import app.analytics.LogEvent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import android.os.Bundle
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto
import app.analytics.AmplitudeTracker

class OpenCampaignAction(
    private val campaign: ContentFeedResponseDto.Content.Campaign,
    private val analytics: AmplitudeTracker,
    private val index: Int,
    private val logger: AnalyticsLogger,
    private val itemScope: LazyItemScope,
    private val navController: NavController,
    private val uriHandler: UriHandler
) : () -> Unit {

    override fun invoke() {
        // Converted to 1-based once and used by every event, so index 2 is reported as "3".
        val listPlacement = index + 1
        campaign.directUrl?.let { directUrl ->
            Analytics.track(
                analytics,
                Analytics.UserAction.OpenCampaignDirectLink,
                mapOf(
                    Analytics.Property.Slug to campaign.slug,
                    Analytics.Property.ListPlacementIndex to listPlacement.toString()
                )
            )
            logger.openFeedCampaign(
                LogEvent.CAMPAIGN_OPEN_CTA,
                campaign,
                "list_placement" to listPlacement.toString()
            )
            // Any failure thrown by openUri is caught and dropped, so the tap ends quietly after
            // the events have already been logged.
            runCatching {
                uriHandler.openUri(directUrl)
            }
        } ?: run {
            // Reached only when directUrl is null, because the let block ends in runCatching,
            // whose Result is never null.
            Analytics.track(
                analytics,
                Analytics.UserAction.OpenCampaign,
                mapOf(
                    Analytics.Property.Slug to campaign.slug,
                    Analytics.Property.ListPlacementIndex to listPlacement.toString()
                )
            )
            logger.openFeedCampaign(
                LogEvent.OPEN_CAMPAIGN,
                campaign,
                "list_placement" to listPlacement.toString()
            )

            val currentDestination = navController.currentDestination
            // Same guard as for articles: navigation needs the toCampaign action on the current
            // destination.
            if (currentDestination?.getAction(R.id.toCampaign) != null) {
                val bundle = Bundle()
                bundle.putString("id", campaign.id)
                navController.navigate(R.id.toCampaign, bundle, null, null)
            }
        }
    }
}
