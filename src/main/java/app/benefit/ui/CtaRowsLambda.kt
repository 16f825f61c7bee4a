/*
 * Composable callback that redraws one of two lists from untyped stored arguments, with kind
 * choosing which. Items and onClick are cast to whatever the chosen renderer needs. The list casts
 * are unchecked, so a mismatched pair only fails where an element or the callback is actually
 * used.
 */
package app.benefit.ui

import androidx.compose.runtime.Composable
import app.benefit.ui.PartnerEventsSection.showEvents
import app.analytics.AnalyticsKeys.AnalyticsParam
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.models.benefit.HeroDto

// Kind 0 redraws the CTA buttons, any other kind the other partner events
internal class CtaRowsLambda(
    private val items: List<*>,
    private val onClick: Function1<*, Unit>,
    private val changedFlags: Int,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> renderCtaButtons(
                ctas = items as List<HeroDto.Cta>,
                onLog = onClick as (Map<AnalyticsParam, String>) -> Unit
            )
            else -> showEvents(
                other = items as List<PartnerDto.EventDto>,
                onClick = onClick as (String) -> Unit
            )
        }
    }
}
