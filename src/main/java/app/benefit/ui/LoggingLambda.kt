package app.benefit.ui

import app.analytics.AmplitudeTracker
import app.analytics.Analytics
import app.analytics.BenefitAnalytics.trackArticle
import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto

/**
 * Sends an analytics event of a content module to Amplitude, with the properties of the item the
 * modules belong to. Kind 1: the item is an article.
 */
class LoggingLambda(
    private val amplitude: AmplitudeTracker,
    private val kind: Int,
    private val item: Any,
) : (Analytics.Event, Map<Analytics.Param, String>) -> Unit {
    override fun invoke(event: Analytics.Event, params: Map<Analytics.Param, String>) {
        when (kind) {
            1 -> trackArticle(amplitude, event, item as ArticleDto, params)
        }
    }
}
