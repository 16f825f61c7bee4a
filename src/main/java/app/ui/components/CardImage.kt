/*
 * Builds the image area at the top of a card. It is a full-width box of fixed height filled with a
 * background colour. A loaded image fills the box when one is given, and a logo-and-tag layer is
 * drawn over it. TagSurface is the rounded coloured label that a tag is drawn on.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The image at the top of a card, [height] high on the [background] colour, with the logo and the
 * tag drawn over it.
 */
@Composable
fun CardImage(
    image: ImageSpec?,
    logo: Logo?,
    tag: Tag?,
    height: Dp,
    background: Color,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(background)
    ) {
        // With no image the box still takes its full height and shows only the background, so
        // every card keeps the same size.
        if (image != null) {
            AsyncImage(
                model = image.model,
                contentDescription = image.contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = image.contentScale,
            )
        }
        // Drawn after the image so the logo and tag sit above it; this call always passes null as
        // the second argument.
        ImageOverlay(logo) {
            ImageWithLogoContent(tag, null)
        }
    }
}

/** The coloured label of a [Tag]. */
@Composable
fun TagSurface(
    modifier: Modifier = Modifier,
    color: Color,
    content: @Composable BoxScope.() -> Unit,
) {
    Surface(modifier = modifier, shape = RoundedCornerShape(4.dp), color = color) {
        // The padding is inside the surface, so the colour reaches 8dp past the text at each side
        // and 4dp above and below it.
        Box(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), content = content)
    }
}
