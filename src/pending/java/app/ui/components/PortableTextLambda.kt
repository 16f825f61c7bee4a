/*
 * Holds the arguments of a PortableTextKt.renderBlock call so Compose can re-run it on
 * recomposition. The captured changed flags go through updateChangedFlags with bit 0 set, while
 * flags pass through unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import no.talvevex.obosapp.models.PortableText

internal class PortableTextLambda(
    private val text: PortableText,
    private val style: TextLinkStyles,
    private val textStyle: TextStyle,
    private val color: Color?,
    private val width: Int,
    private val height: Int,
    private val bold: Boolean,
    private val italic: Boolean,
    private val changed: Int,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        // The fields map onto differently named parameters: width becomes level, height becomes
        // startNested and style becomes linkStyle.
        PortableTextKt.renderBlock(
            text = text,
            linkStyle = style,
            textStyle = textStyle,
            textColor = color,
            level = width,
            startNested = height,
            bold = bold,
            italic = italic,
            changed = updateChangedFlags(changed or 1),
            flags = flags,
            m = composer
        )
    }
}
