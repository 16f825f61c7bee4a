/*
 * Renders an article's hero ingress and its call-to-action buttons, then the optional bylines,
 * then the article's module list. A CTA click first tracks the click through the Amplitude
 * tracker, passing the clicked item, and then logs the article opening through the logger. The
 * navigation and module-link callbacks are wrapped once for each callback instance and handed to
 * ModuleList together with the article's modules.
 */
package contentfeed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.Analytics
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics.openArticle
import app.analytics.BenefitAnalytics.trackArticle
import app.benefit.ui.LoggingLambda
import app.benefit.ui.renderCtaButtons
import app.module.content.ModuleList
import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto

@Composable
fun ArticleFeedComposable(article: ArticleDto, onNavigateToArticle: (articleId: String) -> Unit, onModuleLinkClick: (String) -> Unit, amplitude: AmplitudeTracker, logger: AnalyticsLogger) {
    // The 48dp spacing separates the three stacked blocks: the hero, the bylines when present, and
    // the modules.
    Column(
        modifier = Modifier.padding(top = 8.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the hero block gets the 16dp horizontal padding, so the bylines and modules keep
        // the full width.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = article.hero.ingress, style = MaterialTheme.typography.bodyLarge)
            renderCtaButtons(article.hero.cta) {
                // `it` is the value that renderCtaButtons passes to the click lambda, and it is
                // forwarded as the clicked item.
                trackArticle(amplitude, Analytics.AnalyticsEvent.ExternalCtaClick, article, it)
                openArticle(logger, article)
            }
        }
        // Copying to a local lets the null check smart-cast it for Bylines.
        val bylines = article.bylines
        if (bylines != null) {
            Bylines(bylines)
        }
        // Callbacks are remembered so they only change when the passed-in callbacks change
        val navigateToArticle = remember(onNavigateToArticle) { CallbackDispatcher(0, onNavigateToArticle) }
        val moduleLinkClick = remember(onModuleLinkClick) { { link: String -> onModuleLinkClick(link) } }
        ModuleList(Modifier, Arrangement.spacedBy(48.dp), article.modules, LoggingLambda(amplitude, 1, article), navigateToArticle, moduleLinkClick)
    }
}
