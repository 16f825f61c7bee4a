/*
 * Holds the arguments of a PortableTextKt.renderBlocks call over a list of spans so Compose can
 * re-run it on recomposition. The captured changed flags go through updateChangedFlags with bit 0
 * set, while flags pass through unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import no.talvevex.obosapp.models.PortableText

internal class TextBlockLambda(
    private val text: List<PortableText.Span>,
    private val modifier: Modifier,
    private val linkStyle: TextLinkStyles,
    private val textStyle: TextStyle,
    private val color: Color?,
    private val bold: Boolean,
    private val italic: Boolean,
    private val changed: Int,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        // The color field becomes textColor, and the composer is passed as m.
        PortableTextKt.renderBlocks(
            text = text,
            modifier = modifier,
            linkStyle = linkStyle,
            textStyle = textStyle,
            textColor = color,
            bold = bold,
            italic = italic,
            m = composer,
            changed = updateChangedFlags(changed or 1),
            flags = flags
        )
    }
}
