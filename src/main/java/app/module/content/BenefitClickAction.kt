/*
 * Builds a no-argument click handler for a member-benefit feed item. Each call first logs a
 * related-benefit click with the item's hero title as destination, then passes the item's id to
 * the click callback.
 */
package app.module.content

import app.analytics.Analytics
import app.analytics.Analytics.Event.RelatedBenefitClick
import app.analytics.Analytics.Param.Destination
import no.talvevex.obosapp.models.ModuleDto.ContentList.FeedItem

internal class BenefitClickAction(
    private val logFunction: (Analytics.Event, Map<Analytics.Param, String>) -> Unit,
    item: FeedItem.ContentMemberBenefit,
    private val onClickBenefit: (String) -> Unit,
) : Function0<Unit> {

    /**
     * The item is stored as the base type, but both casts below always succeed because the
     * constructor only accepts ContentMemberBenefit.
     */
    private val item: FeedItem = item

    override fun invoke() {
        logFunction(RelatedBenefitClick, mapOf(
            Pair(Destination, (item as FeedItem.ContentMemberBenefit).hero.title)
        ))
        onClickBenefit((item as FeedItem.ContentMemberBenefit).id)
    }

}
