/*
 * Serves as the content lambda of the feed's LazyColumn: invoking it with a LazyListScope adds one
 * lazy item per entry of feed.content. Each entry's own value is used as its content type. Each
 * row comes from ContentFeedItems, built with the whole list and the shared handlers and then
 * applied to the item scope and row index.
 */
package contentfeed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto
import app.analytics.AmplitudeTracker

class ContentFeedListBuilder(
    private val feed: ContentFeedResponseDto,
    private val readMoreText: String,
    private val analytics: AmplitudeTracker,
    private val logger: AnalyticsLogger,
    private val navController: NavController,
    private val uriHandler: UriHandler,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val content = feed.content
        lazyListScope.items(
            count = content.size,
            contentType = { content[it] },
        ) { index ->
            ContentFeedItems(
                contents = content,
                fallbackText = readMoreText,
                analytics = analytics,
                logger = logger,
                navController = navController,
                uriHandler = uriHandler,
            )(this, index)
        }
    }
}
