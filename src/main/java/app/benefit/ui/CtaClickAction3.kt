/*
 * Handles a tap on a partner's hero call-to-action. It reports an ExternalCtaClick carrying the
 * URL to amplitude and an OPEN_CTA event carrying the button text to logger. It then asks
 * uriHandler to open the URL. The scope field is stored but not read in invoke.
 */
package app.benefit.ui

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.BenefitAnalytics

class CtaClickAction3(
    val amplitude: app.analytics.AmplitudeTracker,
    val partner: no.talvevex.obosapp.api.benefit.dto.PartnerDto,
    val cta: no.talvevex.obosapp.models.benefit.HeroDto.Cta,
    val logger: app.analytics.AnalyticsLogger,
    val scope: androidx.compose.foundation.layout.BoxScope,
    val uriHandler: androidx.compose.ui.platform.UriHandler,
) : () -> Unit {
    override fun invoke() {
        val url = cta.url
        BenefitAnalytics.trackPartner(amplitude, Analytics.Event.ExternalCtaClick, partner, mapOf(Analytics.Param.Url to url))
        val event = AnalyticsEvent.OPEN_CTA
        // The logger destination is the button text, whereas amplitude was given the URL.
        val destination = Pair("destination", cta.text)
        BenefitAnalytics.openPartner(logger, event, partner, destination)
        // Failures to open the link are ignored.
        runCatching { uriHandler.openUri(cta.url) }
    }
}
