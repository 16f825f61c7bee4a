/*
 * Renders a card with rounded bottom corners that holds a centered text, a full-width button that
 * logs an analytics event and opens a url, and, only when the caller supplies a handler, a surface
 * button framed by dividers. The url button's action is an ActionLambda of variant 0 built from
 * the logger, the current UriHandler and the url, so a click runs through ActionLambda.invoke. The
 * surface button's row content comes from SurfaceButtonLambdas.
 */
package app.melvolin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.ui.components.LabeledButton
import app.ui.components.ButtonAlign
import app.ui.components.ButtonTone
import app.ui.components.ButtonType
import app.ui.components.SurfaceButton
import app.theme.ColorPalette

import app.analytics.AnalyticsLogger

/**
 * Holds no state; renderSection reads only its arguments and composition locals.
 */
object MelvoLinSection {
    // Title and a button that opens the MelvoLin url; the surface button below is shown only when onClick is given.
    @JvmStatic
    @Composable
    fun renderSection(
        url: String,
        onClick: (() -> Unit)? = null,
        logger: AnalyticsLogger,
    ): Unit {
        // CompositionLocal.current can only be read during composition, so the handler is fetched
        // here and captured into the button's ActionLambda for use at click time.
        val uriHandler = LocalUriHandler.current
        // The background is drawn before padding, so the colored, bottom-rounded shape also covers
        // the padded area; 32dp spacing separates the text-and-button group from the optional
        // surface block.
        Column(
            modifier = Modifier
                .background(ColorPalette.sectionBackground, RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Groups the text and the url button with a tighter 16dp spacing than the outer
            // column.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(2131952319),
                    color = ColorPalette.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Variant 0 logs MELVOLIN_START, then opens url with the handler captured above.
                LabeledButton(
                    text = stringResource(2131952318),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClick = ActionLambda(logger, uriHandler, url, 0),
                    type = ButtonType.SECONDARY,
                    align = ButtonAlign.FULL_WIDTH,
                    tone = ButtonTone.LIGHT,
                )
            }
            // When onClick is null, this whole block and both dividers are left out, so the
            // section ends after the url button.
            if (onClick != null) {
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // This divider and the one below bracket the surface button at the block's top
                    // and bottom.
                    Divider(thickness = 1.dp, color = ColorPalette.outline)
                    // The caller's onClick is passed straight through, and the row content is the
                    // shared lambda instance from SurfaceButtonLambdas.
                    SurfaceButton(
                        onClick = onClick,
                        modifier = Modifier.padding(vertical = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        content = SurfaceButtonLambdas.surfaceButtonLambda,
                    )
                    Divider(thickness = 1.dp, color = ColorPalette.outline)
                }
            }
        }
    }

}
