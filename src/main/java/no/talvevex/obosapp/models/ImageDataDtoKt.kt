/*
 * Turns an ImageDataDto into the UI's image types: toImage and toLogo copy url and alt into an
 * ImageSpec or Logo, while subcomposeModel builds a Coil ImageRequest from the url alone.
 */
@file:JvmName("ImageDataDtoKt")

package no.talvevex.obosapp.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.ImageSpec
import app.ui.components.Logo
import coil.request.ImageRequest

fun ImageDataDto.toImage(contentScale: ContentScale = ContentScale.Fit): ImageSpec? {
    // An empty url gives null rather than a spec, so callers must handle a missing image.
    if (url.isEmpty()) return null
    return ImageSpec(
        model = url,
        contentDescription = alt,
        contentScale = contentScale,
    )
}

/**
 * Builds the image request from the url only, leaving out alt and portrait.
 */
@Composable
fun ImageDataDto.subcomposeModel(size: Int = 300): ImageRequest {
    // It must be composable because LocalContext.current is only readable inside a composition;
    // size(300) asks Coil for a 300 by 300 pixel load.
    return ImageRequest.Builder(LocalContext.current).data(url).size(size).build()
}

fun ImageDataDto.toLogo(alignment: Alignment = Alignment.Center, bottomOffset: Dp = 0.dp): Logo? {
    // As in toImage, an empty url returns null instead of a Logo.
    if (url.isEmpty()) return null
    return Logo(
        model = url,
        contentDescription = alt,
        alignment = alignment,
        bottomOffset = bottomOffset,
    )
}
