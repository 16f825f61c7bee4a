package app.analytics

import app.analytics.AmplitudeAnalytics.AmplitudeEvent
import app.analytics.AmplitudeAnalytics.AnalyticsParam
import app.tracking.AmplitudeTracker
import no.talvevex.obosapp.api.benefit.dto.CampaignDto
import no.talvevex.obosapp.api.benefit.dto.ContestDto
import no.talvevex.obosapp.api.benefit.dto.EventDto
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

/**
 * Builds analytics payloads from benefit and feed items. AnalyticsLogger helpers use plain string
 * keys. AmplitudeTracker helpers go through AmplitudeAnalytics.track with AnalyticsParam keys and
 * a Type tag.
 */
object BenefitAnalytics {

    fun AnalyticsLogger.openBenefitListItem(
        event: AnalyticsEvent,
        benefit: BenefitListItemDto,
    ) {
        // This uses the same benefit_id, benefit_title and benefit_route keys as openCampaign,
        // openEvent and openPartner, so list opens and detail opens report alike.
        logEvent(
            event,
            mapOf(
                "benefit_id" to benefit.id,
                "benefit_title" to benefit.hero.title,
                "benefit_route" to benefit.slug,
            ),
        )
    }

    fun AmplitudeTracker.trackCampaign(
        event: AmplitudeEvent,
        benefit: CampaignDto,
        eventProperties: Map<String, Any?> = mapOf(),
    ) {
        // The right-hand map wins in plus, so caller keys override Type, Title or Slug. For
        // example, passing Title to "x" sends "x" instead of the hero title.
        AmplitudeAnalytics.track(
            this,
            event,
            mapOf(
                AnalyticsParam.Type to "campaign",
                AnalyticsParam.Title to benefit.hero.title,
                AnalyticsParam.Slug to benefit.slug,
            ).plus(eventProperties),
        )
    }

    fun AmplitudeTracker.trackEvent(
        event: AmplitudeEvent,
        benefit: EventDto,
        eventProperties: Map<String, Any?> = mapOf(),
    ) {
        AmplitudeAnalytics.track(
            this,
            event,
            mapOf(
                AnalyticsParam.Type to "event",
                AnalyticsParam.Title to benefit.hero.title,
                AnalyticsParam.Slug to benefit.slug,
            ).plus(eventProperties),
        )
    }

    fun AmplitudeTracker.trackPartner(
        event: AmplitudeEvent,
        benefit: PartnerDto,
        eventProperties: Map<String, Any?> = mapOf(),
    ) {
        AmplitudeAnalytics.track(
            this,
            event,
            mapOf(
                AnalyticsParam.Type to "partner",
                AnalyticsParam.Title to benefit.hero.title,
                AnalyticsParam.Slug to benefit.slug,
            ).plus(eventProperties),
        )
    }

    fun AnalyticsLogger.openFeedCampaign(
        event: AnalyticsEvent,
        campaign: ContentFeedResponseDto.Content.Campaign,
        vararg params: Pair<String, Any?>,
    ) {
        // The params come after id and title, and mapOf keeps the last duplicate key. A param
        // named "id" or "title" therefore replaces the campaign's value.
        logEvent(
            event,
            mapOf(
                "id" to campaign.id,
                "title" to campaign.hero.title,
                *params,
            ),
        )
    }

    fun AmplitudeTracker.trackContest(
        event: AmplitudeEvent,
        benefit: ContestDto,
        eventProperties: Map<String, Any?> = mapOf(),
    ) {
        AmplitudeAnalytics.track(
            this,
            event,
            mapOf(
                AnalyticsParam.Type to "contest",
                AnalyticsParam.Title to benefit.hero.title,
                AnalyticsParam.Slug to benefit.slug,
            ).plus(eventProperties),
        )
    }

    internal fun AnalyticsLogger.openArticle(
        item: ArticleDto,
        vararg params: Pair<String, Any?>,
    ) {
        // The event is always OPEN_CTA here; callers only add extra params.
        logEvent(
            AnalyticsEvent.OPEN_CTA,
            mapOf(
                "id" to (item.id),
                "title" to item.hero.title,
                *params,
            ),
        )
    }

    internal fun AmplitudeTracker.trackArticle(
        event: AmplitudeEvent,
        dto: ArticleDto,
        eventProperties: Map<String, Any?> = mapOf(),
    ) {
        AmplitudeAnalytics.track(
            this,
            event,
            mapOf(
                AnalyticsParam.Type to "article",
                AnalyticsParam.Title to dto.hero.title,
                AnalyticsParam.Slug to dto.slug,
            ).plus(eventProperties),
        )
    }

    internal fun AnalyticsLogger.openCampaign(
        event: AnalyticsEvent,
        content: CampaignDto,
        vararg params: Pair<String, Any?>,
    ) {
        logEvent(
            event,
            mapOf(
                "benefit_id" to content.id,
                "benefit_title" to content.hero.title,
                "benefit_route" to content.slug,
                *params,
            ),
        )
    }

    internal fun AnalyticsLogger.openEvent(
        event: AnalyticsEvent,
        content: EventDto,
        vararg params: Pair<String, Any?>,
    ) {
        logEvent(
            event,
            mapOf(
                "benefit_id" to content.id,
                "benefit_title" to content.hero.title,
                "benefit_route" to content.slug,
                *params,
            ),
        )
    }

    internal fun AnalyticsLogger.openPartner(
        event: AnalyticsEvent,
        content: PartnerDto,
        vararg params: Pair<String, Any?>,
    ) {
        logEvent(
            event,
            mapOf(
                "benefit_id" to content.id,
                "benefit_title" to content.hero.title,
                "benefit_route" to content.slug,
                *params,
            ),
        )
    }

    internal fun AnalyticsLogger.openContest(
        event: AnalyticsEvent,
        content: ContestDto,
        vararg params: Pair<String, Any?>,
    ) {
        // Unlike the other open helpers, this one sends no hero title. The slug goes under
        // "contest_title", and params may override either key.
        logEvent(
            event,
            mapOf(
                "id" to content.id,
                "contest_title" to content.slug,
                *params,
            ),
        )
    }
}
