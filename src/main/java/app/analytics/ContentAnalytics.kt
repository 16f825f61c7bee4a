package app.analytics

/*
 * The Amplitude events of a press on an item of an article's content list. The item's id (or the
 * external link) names the item pressed; the event itself is one of Analytics.Event.
 */

fun contentEventArticlePressedStart(id: String): Analytics.Event = Analytics.Event.OpenArticle

fun contentEventBenefitPressedStart(id: String): Analytics.Event = Analytics.Event.RelatedBenefitClick

fun contentEventExternalArticlePressed(link: String): Analytics.Event = Analytics.Event.ExternalCtaClick
