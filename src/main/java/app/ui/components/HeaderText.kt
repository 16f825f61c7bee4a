/*
 * Draws a dark teal panel, rounded only at its top corners, holding one or two full-width dark
 * buttons stacked 16 dp apart. The primary action decides whether anything draws; the secondary is
 * optional.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

@Composable
fun HeaderText(text: CallToAction? = null, secondary: CallToAction? = null) {
    // Nothing is shown without a primary action
    val primary = text ?: return
    val context = LocalContext.current
    // Clipping comes before the background, so the teal fill follows the rounded corners.
    Box(Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(ColorPalette.tealDark)) {
        // Padding and spacing are both 16 dp, so the gap between buttons matches the panel's edge
        // inset.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            LabeledButton(
                    text = primary.text,
                    onClick = primary.onClick,
                    tone = ButtonTone.DARK,
                    align = ButtonAlign.FULL_WIDTH,
            )
            // The secondary button goes below the primary, with the same tone and width but in the
            // secondary style.
            secondary?.let {
                LabeledButton(
                        text = it.text,
                        onClick = it.onClick,
                        tone = ButtonTone.DARK,
                        align = ButtonAlign.FULL_WIDTH,
                        type = ButtonType.SECONDARY,
                )
            }
        }
    }
}
