/*
 * Builds a no-argument click handler for an event feed item. Each call first logs a
 * related-benefit click with the item's hero title as destination, then passes the item's id to
 * onClickBenefit.
 */
package app.module.content

import app.analytics.Analytics
import app.analytics.Analytics.Event.RelatedBenefitClick
import app.analytics.Analytics.Param.Destination
import no.talvevex.obosapp.models.ModuleDto.ContentList.FeedItem

internal class EventClickAction(
    private val logFunction: (Analytics.Event, Map<Analytics.Param, String>) -> Unit,
    item: FeedItem.ContentEvent,
    private val onClickBenefit: (String) -> Unit,
) : Function0<Unit> {

    /**
     * Both casts below always succeed because the constructor only accepts ContentEvent.
     */
    private val item: FeedItem = item

    override fun invoke() {
        logFunction(RelatedBenefitClick, mapOf(
            Pair(Destination, (item as FeedItem.ContentEvent).hero.title)
        ))
        onClickBenefit((item as FeedItem.ContentEvent).id)
    }

}
