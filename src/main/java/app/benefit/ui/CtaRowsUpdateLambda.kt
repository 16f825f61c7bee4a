/*
 * Composable callback that redraws the CTA buttons for a fixed list and log function by passing
 * the stored values to renderCtaButtons.
 */
package app.benefit.ui

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsKeys.AnalyticsParam
import no.talvevex.obosapp.models.benefit.HeroDto

internal class CtaRowsUpdateLambda(
    private val ctas: List<HeroDto.Cta>,
    private val onLog: (Map<AnalyticsParam, String>) -> Unit,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        renderCtaButtons(
            ctas = ctas,
            onLog = onLog
        )
    }
}
