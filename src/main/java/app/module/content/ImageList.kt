/*
 * Renders an image module as a centred column of images, 16 dp apart, each followed by its
 * optional centred caption. One horizontal padding applies to the whole column. It is chosen from
 * the number of images, the first image's orientation and the module's size. Images load
 * asynchronously and show a shimmer placeholder while loading.
 */
package app.module.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.ShimmerBox
import app.ui.components.toComposable
import coil.compose.SubcomposeAsyncImage
import no.talvevex.obosapp.models.ModuleDto
import no.talvevex.obosapp.models.subcomposeModel

@Composable
fun ImageList(imageList: ModuleDto.ImageList) {
    val firstImage = imageList.images.firstOrNull()
    // Several images, or a single portrait image, get 16 dp. Only a single non-portrait image, or
    // an empty list, falls through to size: "small" gives 32 dp, "large" gives 0 dp, and anything
    // else gives 16 dp. For example, one landscape image with size "large" spans the full width.
    val horizontalPadding =
        when {
            imageList.images.size > 1 -> 16.dp

            firstImage?.image?.portrait == true -> 16.dp

            else ->
                when (imageList.size) {
                    "small" -> {
                        32.dp
                    }

                    "large" -> {
                        0.dp
                    }

                    else -> {
                        16.dp
                    }
                }
        }
    Column(
        modifier = Modifier.padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Fit at full width keeps each image's aspect ratio, and the image's alt text
        // becomes its content description.
        imageList.images.forEach { imageItem ->
            SubcomposeAsyncImage(
                modifier = Modifier.fillMaxWidth(),
                model = imageItem.image.subcomposeModel(),
                loading = { ShimmerBox(modifier = Modifier.fillMaxWidth()) },
                contentDescription = imageItem.image.alt,
                contentScale = ContentScale.Fit
            )
            imageItem.caption?.let { caption ->
                caption.toComposable(
                    decoration = TextAlign.Center,
                    textStyle = MaterialTheme.typography.caption
                )
            }
        }
    }
}
