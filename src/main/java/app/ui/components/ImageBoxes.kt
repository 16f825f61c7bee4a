package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import coil.compose.AsyncImage

/** An image at full width and at most [maxSize] dp high; nothing without an image. */
@Composable
fun LogoBox(images: ImageSpec?, maxSize: Float, modifier: Modifier = Modifier) {
    if (images == null) return
    AsyncImage(
        model = images.model,
        contentDescription = images.contentDescription,
        modifier = modifier.fillMaxWidth().heightIn(max = maxSize.dp),
        contentScale = images.contentScale,
    )
}

/** A grey block that stands in for content while it loads. */
@Composable
fun ShimmerBox(modifier: Modifier = Modifier) {
    Box(modifier = modifier.height(160.dp).background(ColorPalette.neutralLightGray, RoundedCornerShape(8.dp)))
}
