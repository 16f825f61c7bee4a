package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/**
 * Overlay drawn on top of an image.
 *
 * Places the optional [logo] at its alignment inside the box, then draws the
 * optional extra [content].
 */
@Composable
internal fun BoxScope.ImageOverlay(
    logo: Logo?,
    content: (@Composable BoxScope.() -> Unit)?,
) {
    // Padding comes before size, so the 48.dp logo sits 16.dp from the box edges, plus
    // logo.bottomOffset extra below. The clip follows size, so the 8.dp rounding applies to the
    // 48.dp box.
    if (logo != null) {
        AsyncLogo(
            Modifier
                .padding(16.dp)
                .padding(bottom = logo.bottomOffset)
                .align(logo.alignment)
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp)),
            Modifier
                .background(ColorPalette.Surface)
                .padding(4.dp),
            logo,
        )
    }

    // Content is drawn after the logo, so it layers above it in the Box.
    content?.invoke(this)
}
