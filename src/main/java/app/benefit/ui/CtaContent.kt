/*
 * Shows a partner's hero call-to-action inside a BoxScope. It appears as a HeaderText holding a
 * CallToAction with the button text, and its click is handled by CtaClickAction3.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import app.ui.components.CallToAction
import app.ui.components.HeaderText
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.models.benefit.HeroDto

@Composable
fun BoxScope.CtaContent(
    partner: PartnerDto,
    amplitude: AmplitudeTracker,
    logger: AnalyticsLogger,
    uriHandler: UriHandler,
) {
    // A button is shown only when exactly one call-to-action is configured.
    val cta: HeroDto.Cta? = partner.hero.cta?.takeIf { it.size == 1 }?.first()
    cta?.let {
        HeaderText(
            text =
                CallToAction(
                    text = it.text,
                    onClick = CtaClickAction3(amplitude, partner, it, logger, this, uriHandler),
                ),
        )
    }
}
