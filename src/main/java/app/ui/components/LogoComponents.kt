/*
 * Builds stacked image boxes for Compose: a fixed-width box filled with a color, with an optional
 * crossfading background image, an optional logo, an optional caption and caller content layered
 * over it in that order. Each richer box passes its arguments down to the simpler one and adds its
 * own layer inside that box's content lambda, so later layers draw on top. Every function wraps
 * its body in AppTheme, so nested calls apply the theme more than once. AsyncLogo draws the logo
 * only after it has loaded.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.theme.ColorPalette
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest

@Composable
fun BackgroundImageBox(
    modifier: Modifier = Modifier,
    background: ImageSpec? = null,
    width: Dp = 176.dp,
    color: Color = ColorPalette.Background,
    content: (@Composable BoxScope.() -> Unit)? = null
) = AppTheme {
    // The width is applied before fillMaxSize, so the box keeps the given width while its height
    // fills the parent; the color paints behind any image.
    Box(
        modifier = modifier.width(width).fillMaxSize().background(color, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        if (background != null) {
            // The request crossfades over 300 ms, and the image fills the box scaled by the spec's
            // contentScale.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(background.model)
                    .crossfade(300)
                    .build(),
                contentDescription = background.contentDescription,
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                alignment = Alignment.Center,
                contentScale = background.contentScale
            )
        }
        // Caller content is emitted after the image, so it draws on top of it.
        content?.invoke(this)
    }
}

@Composable
fun LogoImageBox(
    modifier: Modifier = Modifier,
    background: ImageSpec? = null,
    logo: Logo? = null,
    width: Dp = 176.dp,
    color: Color = ColorPalette.Background,
    content: (@Composable BoxScope.() -> Unit)? = null
) = AppTheme {
    // The logo is emitted first inside the background box, so caller content draws above the logo.
    BackgroundImageBox(modifier, background, width, color) {
        if (logo != null) {
            AsyncLogo(logo = logo)
        }
        content?.invoke(this)
    }
}

@Composable
fun CaptionedLogoImageBox(
    modifier: Modifier = Modifier,
    background: ImageSpec? = null,
    logo: Logo? = null,
    caption: Tag? = null,
    width: Dp = 176.dp,
    color: Color = ColorPalette.Background,
    content: (@Composable BoxScope.() -> Unit)? = null
) = AppTheme {
    LogoImageBox(modifier, background, logo, width, color) {
        if (caption != null) {
            // The caption has no modifier of its own, so the box's center alignment places it.
            BasicText(caption.text)
        }
        content?.invoke(this)
    }
}

/**
 * The modifier sizes the whole slot, while contentModifier applies only to the drawn image; the
 * null description leaves the logo without any accessibility label.
 */
@Composable
fun AsyncLogo(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    logo: Logo
) = SubcomposeAsyncImage(
    modifier = modifier,
    model = ImageRequest.Builder(LocalContext.current)
        .data(logo.model)
        .crossfade(300)
        .build(),
    contentDescription = null,
    contentScale = ContentScale.Fit,
    alignment = Alignment.Center
) {
    // Only draw the image once it has loaded successfully
    if (painter.state is AsyncImagePainter.State.Success) {
        // While loading or after an error nothing is drawn, so the background stays visible.
        SubcomposeAsyncImageContent(contentModifier, contentScale = ContentScale.Fit)
    }
}
