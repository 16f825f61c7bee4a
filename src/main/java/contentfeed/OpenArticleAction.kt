/*
 * Handles a tap on a feed article as a no-argument function object. It reports the open to both
 * the Amplitude tracker and the analytics logger, then navigates to the article screen.
 */
package contentfeed

import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import app.analytics.LogEvent
import androidx.navigation.NavController
import android.os.Bundle
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto
import app.analytics.AmplitudeTracker

class OpenArticleAction(
    private val analytics: AmplitudeTracker,
    private val article: ContentFeedResponseDto.Content.Article,
    private val index: Int,
    private val logger: AnalyticsLogger,
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        // Placement is reported 1-based: the first row, index 0, is sent as "1".
        Analytics.track(
            analytics,
            Analytics.UserAction.OpenArticle,
            mapOf(
                Analytics.Property.Slug to article.slug,
                Analytics.Property.ListPlacementIndex to (index + 1).toString()
            )
        )

        logger.logEvent(
            LogEvent.OPEN_ARTICLE,
            mapOf(
                "id" to article.id,
                "title" to article.hero.title,
                "list_placement" to (index + 1).toString(),
            )
        )
        val currentDestination = navController.currentDestination
        // The id bundle is sent only when the current destination has the toArticle action;
        // otherwise the tap is logged but nothing opens.
        if (currentDestination?.getAction(R.id.toArticle) != null) {
            val bundle = Bundle()
            bundle.putString("id", article.id)
            navController.navigate(R.id.toArticle, bundle, null, null)
        }
    }
}
