package contentfeed

import app.analytics.AnalyticsLogger

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler

import com.amplitude.android.Amplitude

import app.ui.components.CallToAction
import app.ui.components.HeaderText

import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto

/**
 * A null, empty or multi-item call-to-action list leaves the hero without a button.
 */
@Composable
fun ArticleHeroContent(
    article: ArticleDto,
    amplitude: Amplitude,
    logger: AnalyticsLogger,
    uriHandler: UriHandler
) {
    // A button is only shown when the hero has exactly one call to action
    val cta = article.hero.cta?.takeIf { it.size == 1 }?.first()
    if (cta != null) {
        HeaderText(CallToAction(cta.text, CtaClickAction(cta, logger, amplitude, article, uriHandler)))
    }
}
