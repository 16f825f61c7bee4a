/*
 * Handles a tap on an event's call-to-action button by recording the click with both analytics
 * trackers and then asking the UriHandler to open the link. EventCtaContent builds one instance
 * for its call to action and passes it as the button's click callback.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.platform.UriHandler
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics
import app.analytics.LogEvent
import app.analytics.Analytics as Tracking
import no.talvevex.obosapp.api.benefit.dto.EventDto
import no.talvevex.obosapp.models.benefit.HeroDto

internal class CtaClickAction(
  private val amplitude: AmplitudeTracker,
  private val event: EventDto,
  private val cta: HeroDto.Cta,
  private val logger: AnalyticsLogger,
  private val scope: ColumnScope,
  private val uriHandler: UriHandler
) : Function0<Unit> {
  override operator fun invoke() {
    // Both tracking calls run before the link is opened, so the click is already recorded if
    // opening fails.
    BenefitAnalytics.trackEvent(
        amplitude,
        Tracking.AnalyticsEvent.ExternalCtaClick,
        event,
        mapOf(Pair(Tracking.AnalyticsParam.Url, cta.url))
    )
    // The button text, not the URL, is logged as the destination.
    BenefitAnalytics.openEvent(
        logger,
        LogEvent.OPEN_CTA,
        event,
        Pair("destination", cta.text)
    )
    // Failures to open the link are ignored
    runCatching {
      uriHandler.openUri(cta.url)
    }
  }
}
