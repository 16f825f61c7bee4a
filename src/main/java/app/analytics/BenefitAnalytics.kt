/*
 * Turns benefit, campaign, event, partner, contest and article DTOs into analytics payloads and
 * sends them down one of two paths. The AnalyticsLogger path calls logEvent with string-keyed
 * maps, while the AmplitudeTracker path calls Analytics.track with Param-keyed maps headed by a
 * Type tag, a title and a slug. Most helpers are member extensions of this object, so outside
 * callers need the object in scope, for example with(BenefitAnalytics). The trailing wrappers take
 * the logger or tracker as a plain first argument and forward to those extensions, so their
 * payloads match.
 */
package app.analytics

import app.analytics.Analytics.Event as AmplitudeEvent
import app.analytics.Analytics.Param as AnalyticsParam
import no.talvevex.obosapp.api.benefit.dto.CampaignDto
import no.talvevex.obosapp.api.benefit.dto.ContestDto
import no.talvevex.obosapp.api.benefit.dto.EventDto
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

/**
 * Builds analytics payloads from benefit and feed items. AnalyticsLogger helpers use plain string
 * keys. AmplitudeTracker helpers go through Analytics.track with Analytics.Param keys and a Type
 * tag.
 */
object BenefitAnalytics {

    /**
     * Logs the list item's id, hero title and slug under the benefit_* keys; the slug goes under
     * benefit_route. Unlike the other logger helpers it takes no extra params.
     */
    fun AnalyticsLogger.openBenefitListItem(
        event: AnalyticsEvent,
        benefit: BenefitListItemDto,
    ) {
        logEvent(
            event,
            mapOf(
                "benefit_id" to benefit.id,
                "benefit_title" to benefit.hero.title,
                "benefit_route" to benefit.slug,
            ),
        )
    }

    /**
     * Map.plus lets caller entries replace the defaults, so passing Param.Title to "Spring" sends
     * "Spring" instead of the hero title. An empty params map sends only Type, Title and Slug.
     */
    fun AmplitudeTracker.logCampaignEvent(
        event: AmplitudeEvent,
        campaign: CampaignDto,
        params: Map<AnalyticsParam, Any?> = mapOf(),
    ) {
        Analytics.track(
            this,
            event,
            mapOf(
                AnalyticsParam.Type to "campaign",
                AnalyticsParam.Title to campaign.hero.title,
                AnalyticsParam.Slug to campaign.slug,
            ).plus(params),
        )
    }

    /**
     * Builds the same payload as logCampaignEvent, with Type "event" taken from an EventDto; extra
     * properties are added on top the same way.
     */
    fun AmplitudeTracker.trackEvent(
        event: AmplitudeEvent,
        benefit: EventDto,
    eventProperties: Map<AnalyticsParam, Any?> = mapOf(),
    ) {
    Analytics.track(
            this,
            event,
            mapOf(
                AnalyticsParam.Type to "event",
                AnalyticsParam.Title to benefit.hero.title,
                AnalyticsParam.Slug to benefit.slug,
            ).plus(eventProperties),
        )
    }

    /**
     * Uses Type "partner" and follows the same merge rule, so a caller's Param.Slug entry replaces
     * the partner's slug.
     */
    fun AmplitudeTracker.trackPartner(
        event: AmplitudeEvent,
        benefit: PartnerDto,
    eventProperties: Map<AnalyticsParam, Any?> = mapOf(),
    ) {
    Analytics.track(
            this,
            event,
            mapOf(
                AnalyticsParam.Type to "partner",
                AnalyticsParam.Title to benefit.hero.title,
                AnalyticsParam.Slug to benefit.slug,
            ).plus(eventProperties),
        )
    }

    /**
     * Spread pairs come after id and title in mapOf, and mapOf keeps the last value for a repeated
     * key. So "id" to 7 in params replaces campaign.id.
     */
    fun AnalyticsLogger.openFeedCampaign(
        event: AnalyticsEvent,
        campaign: ContentFeedResponseDto.Content.Campaign,
        vararg params: Pair<String, Any?>,
    ) {
        logEvent(
            event,
            mapOf(
                "id" to campaign.id,
                "title" to campaign.hero.title,
                *params,
            ),
        )
    }

    /**
     * Takes the tracker as an argument rather than as a receiver, and tags the payload with Type
     * "contest".
     */
    fun logContestEvent(
        amplitude: AmplitudeTracker,
        event: AmplitudeEvent,
        benefit: ContestDto,
        eventProperties: Map<AnalyticsParam, Any?> = mapOf(),
    ) {
        Analytics.track(
            amplitude,
            event,
            mapOf(
                AnalyticsParam.Type to "contest",
                AnalyticsParam.Title to benefit.hero.title,
                AnalyticsParam.Slug to benefit.slug,
            ).plus(eventProperties),
        )
    }

    /**
     * The event is always AnalyticsEvent.OPEN_CTA whatever the caller wants to record. The only
     * ways to vary the payload are the id, the title and the extra pairs.
     */
    fun openArticle(
        logger: AnalyticsLogger,
        item: ArticleDto,
        vararg params: Pair<String, Any?>,
    ) {
        logger.logEvent(
            AnalyticsEvent.OPEN_CTA,
            mapOf(
                "id" to (item.id),
                "title" to item.hero.title,
                *params,
            ),
        )
    }

    /**
     * Article counterpart of the tracker helpers, with Type "article". Caller properties override
     * the base keys.
     */
    fun trackArticle(
        amplitude: AmplitudeTracker,
        event: AmplitudeEvent,
        dto: ArticleDto,
        eventProperties: Map<AnalyticsParam, Any?> = mapOf(),
    ) {
        Analytics.track(
            amplitude,
            event,
            mapOf(
                AnalyticsParam.Type to "article",
                AnalyticsParam.Title to dto.hero.title,
                AnalyticsParam.Slug to dto.slug,
            ).plus(eventProperties),
        )
    }

    /**
     * Uses the benefit_* keys, like openBenefitListItem, for a CampaignDto. Extra pairs can still
     * override them.
     */
    fun AnalyticsLogger.onOpenCampaign(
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

    fun AnalyticsLogger.openEvent(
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

    fun AnalyticsLogger.openPartner(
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

    /**
     * Contest payloads use "id" plus the slug under "contest_title", not the benefit_* keys the
     * other open* helpers use.
     */
    fun AnalyticsLogger.openContest(
        event: AnalyticsEvent,
        content: ContestDto,
        vararg params: Pair<String, Any?>,
    ) {
        logEvent(
            event,
            mapOf(
                "id" to content.id,
                "contest_title" to content.slug,
                *params,
            ),
        )
    }

    /**
     * Forwards unchanged to trackPartner, so the payload is identical.
     */
    fun trackPartnerEvent(
        amplitude: AmplitudeTracker,
        event: AmplitudeEvent,
        partner: PartnerDto,
        eventProperties: Map<AnalyticsParam, Any?> = mapOf(),
    ) = amplitude.trackPartner(event, partner, eventProperties)

    /**
     * Forwards to openPartner and re-spreads the pairs with *, because a vararg array has to be
     * spread again to be passed on as a vararg.
     */
    fun logPartnerEvent(logger: AnalyticsLogger, event: AnalyticsEvent, partner: PartnerDto, vararg params: Pair<String, Any?>) =
        logger.openPartner(event, partner, *params)

    /*
     * The same helpers for callers that pass the tracker or logger as the first argument, and the
     * Amplitude events and properties under this name.
     */
    typealias Event = Analytics.Event
    typealias Param = Analytics.Param

    @JvmName("openBenefitListItemOf")
    fun openBenefitListItem(logger: AnalyticsLogger, event: AnalyticsEvent, benefit: BenefitListItemDto) =
        logger.openBenefitListItem(event, benefit)

    /**
     * Same receiver-first signature as the trackEvent extension, so the JVM name is changed here
     * too. Event and Param resolve to Analytics.Event and Analytics.Param.
     */
    @JvmName("trackEventOf")
    fun trackEvent(tracker: AmplitudeTracker, event: Event, benefit: EventDto, eventProperties: Map<Param, Any?> = mapOf()) =
        tracker.trackEvent(event, benefit, eventProperties)

    @JvmName("trackPartnerOf")
    fun trackPartner(tracker: AmplitudeTracker, event: Event, benefit: PartnerDto, eventProperties: Map<Param, Any?> = mapOf()) =
        tracker.trackPartner(event, benefit, eventProperties)

    /**
     * Although it is named like the logger helper, this one takes a tracker and a CampaignDto and
     * goes through logCampaignEvent, so the payload carries Type "campaign".
     */
    @JvmName("openFeedCampaignOf")
    fun openFeedCampaign(tracker: AmplitudeTracker, event: Event, campaign: CampaignDto, params: Map<Param, Any?> = mapOf()) =
        tracker.logCampaignEvent(event, campaign, params)

    /**
     * Lets callers reach onOpenCampaign without the object in scope as a receiver; the pairs are
     * passed through unchanged.
     */
    @JvmName("openCampaignOf")
    fun openCampaign(logger: AnalyticsLogger, event: AnalyticsEvent, content: CampaignDto, vararg params: Pair<String, Any?>) =
        logger.onOpenCampaign(event, content, *params)

    @JvmName("openEventOf")
    fun openEvent(logger: AnalyticsLogger, event: AnalyticsEvent, content: EventDto, vararg params: Pair<String, Any?>) =
        logger.openEvent(event, content, *params)

    @JvmName("openPartnerOf")
    fun openPartner(logger: AnalyticsLogger, event: AnalyticsEvent, content: PartnerDto, vararg params: Pair<String, Any?>) =
        logger.openPartner(event, content, *params)
}
