/*
 * Handles a click on a hero call to action, and can be passed anywhere a () -> Unit is expected.
 * Each call logs an external CTA click with the URL to Amplitude, then logs an article open with
 * the CTA text as destination, then opens the URL.
 */
package contentfeed

import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics.openArticle
import app.analytics.BenefitAnalytics.trackArticle

import androidx.compose.ui.platform.UriHandler

import com.amplitude.android.Amplitude

import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto
import no.talvevex.obosapp.models.benefit.HeroDto

class CtaClickAction(
    private val cta: HeroDto.Cta,
    private val logger: AnalyticsLogger,
    private val amplitude: Amplitude,
    private val article: ArticleDto,
    private val uriHandler: UriHandler,
): () -> Unit {
    override fun invoke() {
        trackArticle(
            amplitude,
            Analytics.AnalyticsEvent.ExternalCtaClick,
            article,
            mapOf(Analytics.AnalyticsParam.Url to cta.url)
        )
        openArticle(logger, article, "destination" to cta.text)
        // runCatching drops any exception from openUri, so a URL that cannot be opened fails
        // silently after both events are logged.
        runCatching { uriHandler.openUri(cta.url) }
    }
}
