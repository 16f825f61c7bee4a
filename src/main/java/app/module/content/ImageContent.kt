/*
 * Holds one shared composable lambda whose parameter is Coil's loading state. It draws an empty
 * 80dp square box, so the image area keeps a fixed size while loading.
 */
package app.module.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object ImageContent {

    // Empty fixed-size box shown in place of the image.
    val instance: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) =
        {
            Box(modifier = Modifier.size(80.dp))
        }

}
