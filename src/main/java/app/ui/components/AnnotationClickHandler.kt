/*
 * One function object serves two click paths, chosen by FieldCount. With 0, the argument is a
 * character offset, the held values are a PortableText, its AnnotatedString and a UriHandler, and
 * every annotation found at that offset is opened as a URI. With any other value, the argument is
 * an analytics parameter map, the held values are an AmplitudeTracker, a PartnerDto and an
 * AnalyticsLogger, and the click is tracked and then logged as an external CTA open. The
 * constructor values must match the chosen mode, or the casts throw ClassCastException.
 */
package app.ui.components

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.LogAction
import app.analytics.BenefitAnalytics.logPartnerEvent
import app.analytics.BenefitAnalytics.trackPartnerEvent
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.models.PortableText
import app.analytics.AmplitudeTracker
import app.analytics.Analytics

class AnnotationClickHandler(
    private val value: Any?,
    private val secondValue: Any?,
    private val thirdValue: Any?,
    private val FieldCount: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // 0: click on a portable text offset; otherwise: partner CTA click
        when (this.FieldCount) {
            0 -> {
                val offset = p1 as Int
                val text = this.value as PortableText
                val annotatedString = this.secondValue as AnnotatedString
                val uriHandler = this.thirdValue as UriHandler
                // Each mark definition's _key is used as an annotation tag, and the first
                // annotation under that tag spanning the offset is opened; runCatching drops any
                // failure from openUri so the loop goes on.
                text.markDefs?.forEach { defs ->
                    defs._key?.let { key ->
                        annotatedString.getStringAnnotations(key, offset, offset).firstOrNull()?.let { annotation ->
                            runCatching { uriHandler.openUri(annotation.item) }
                        }
                    }
                }
                val size = text.children?.size ?: 0
                // Span annotations are tagged with their index
                for (index in 0..size) {
                    // The range is inclusive: with 3 children, tags "0" to "3" are queried, and
                    // with null children only "0" is queried.
                    annotatedString.getStringAnnotations(index.toString(), offset, offset).firstOrNull()?.let { annotation ->
                        runCatching { uriHandler.openUri(annotation.item) }
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val map = p1 as Map<Analytics.Param, Any?>
                val amplitude = this.value as AmplitudeTracker
                val partner = this.secondValue as PartnerDto
                val logger = this.thirdValue as AnalyticsLogger
                // Tracking runs before logging, and both use the same partner.
                trackPartnerEvent(amplitude, AnalyticsEvent.Type.ExternalCtaClick, partner, map)
                logPartnerEvent(logger, LogAction.OPEN_CTA, partner)
            }
        }
    }
}
