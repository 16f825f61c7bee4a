/*
 * Builds a no-argument click handler for an external article item. Each call logs an external CTA
 * click carrying the item's URL string, then asks the UriHandler to open that same URL.
 */
package app.module.content

import androidx.compose.ui.platform.UriHandler
import app.analytics.Analytics
import app.analytics.Analytics.Event.ExternalCtaClick
import app.analytics.Analytics.Param.Url
import no.talvevex.obosapp.models.ModuleDto.ContentList.FeedItem

internal class ExternalArticleClickAction(
    private val logFunction: (Analytics.Event, Map<Analytics.Param, String>) -> Unit,
    item: FeedItem.ExternalArticle,
    private val uriHandler: UriHandler,
) : Function0<Unit> {

    /**
     * Both casts below always succeed because the constructor only accepts ExternalArticle.
     */
    private val item: FeedItem = item

    override fun invoke() {
        logFunction(ExternalCtaClick, mapOf(
            Pair(Url, (item as FeedItem.ExternalArticle).url.url)
        ))
        // Failures to open the link are ignored.
        runCatching {
            // Logging runs before this call, so the click event is recorded even when opening the
            // URL fails.
            uriHandler.openUri((item as FeedItem.ExternalArticle).url.url)
        }
    }

}
