/*
 * Renders a hero's call-to-action links as a vertical stack of full-width buttons, 8dp apart, with
 * the first styled as primary and the rest as secondary. Each click reports the link's URL through
 * onLog and then opens it with the composition's URI handler.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsKeys.AnalyticsParam
import app.ui.components.ButtonAlign
import app.ui.components.ButtonType
import app.ui.components.LabeledButton
import no.talvevex.obosapp.models.benefit.HeroDto

@Composable
fun renderCtaButtons(
    ctas: List<HeroDto.Cta>?,
    onLog: (Map<AnalyticsParam, String>) -> Unit
) {
    val nonNull = ctas?.takeIf { it.isNotEmpty() }
    // Null, empty and single-item lists draw nothing, so buttons appear only from two CTAs upward;
    // a list of one returns here.
    if (nonNull == null || nonNull.size < 2) return

    // Read once during composition, since a composition local can't be read inside the plain click
    // lambda.
    val uriHandler = LocalUriHandler.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        nonNull.forEachIndexed { index, cta ->
            val isFirst = index == 0

            val onClick: () -> Unit = {
                onLog(
                    mapOf(
                        AnalyticsParam.Url to cta.url
                    )
                )
                try {
                    uriHandler.openUri(cta.url)
                } catch (t: Throwable) {
                    Result.failure<Unit>(t)
                }
            }

            if (isFirst) {
                LabeledButton(
                    text = cta.text,
                    onClick = onClick,
                    align = ButtonAlign.FULL_WIDTH
                )
            } else {
                LabeledButton(
                    text = cta.text,
                    onClick = onClick,
                    type = ButtonType.SECONDARY,
                    align = ButtonAlign.FULL_WIDTH
                )
            }
        }
    }
}
