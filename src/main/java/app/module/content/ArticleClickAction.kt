/*
 * Builds a no-argument click handler for an article feed item. Each call first logs a
 * related-benefit click with the item's hero title as destination, then hands the item's id to the
 * click callback.
 */
package app.module.content

import app.analytics.Analytics
import app.analytics.Analytics.Event.RelatedBenefitClick
import app.analytics.Analytics.Param.Destination
import no.talvevex.obosapp.models.ModuleDto.ContentList.FeedItem

internal class ArticleClickAction(
    private val logFunction: (Analytics.Event, Map<Analytics.Param, String>) -> Unit,
    item: FeedItem.ContentArticle,
    private val onClickArticle: (String) -> Unit,
) : Function0<Unit> {

    /**
     * The item is stored as the base type, but both casts below always succeed because the
     * constructor only accepts ContentArticle.
     */
    private val item: FeedItem = item

    override fun invoke() {
        logFunction(RelatedBenefitClick, mapOf(
            Pair(Destination, (item as FeedItem.ContentArticle).hero.title)
        ))
        onClickArticle((item as FeedItem.ContentArticle).id)
    }

}
