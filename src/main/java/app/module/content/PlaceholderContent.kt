/*
 * Holds one shared composable lambda whose parameter is Coil's loading state. It draws an empty
 * box that fills the width but is given no height of its own.
 */
package app.module.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object PlaceholderContent {

    // Empty full-width box shown in place of the image.
    val instance: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) =
        {
            Box(modifier = Modifier.fillMaxWidth())
        }

}
