/*
 * Shows an event's call to action as a header button whose click is handled by a CtaClickAction,
 * and emits nothing when the event has no single call to action.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import app.ui.components.CallToAction
import app.ui.components.HeaderText
import no.talvevex.obosapp.api.benefit.dto.EventDto
import no.talvevex.obosapp.models.benefit.HeroDto

@Composable
internal fun ColumnScope.EventCtaContent(
  event: EventDto,
  amplitude: AmplitudeTracker,
  logger: AnalyticsLogger,
  uriHandler: UriHandler,
) {
  // A button is only shown when the event has exactly one call to action
  val cta: HeroDto.Cta? = event.hero.cta?.let {
      // A null list, an empty list and a list of two or more entries all give null. For example,
      // an event with two CTAs shows no button.
      if (it.size == 1) {
          it.first()
      } else {
          null
      }
  }

  if (cta == null) return

  HeaderText(
      text = CallToAction(
          text = cta.text,
          onClick = CtaClickAction(
              amplitude = amplitude,
              event = event,
              cta = cta,
              logger = logger,
              scope = this,
              uriHandler = uriHandler
          )
      )
  )
}
