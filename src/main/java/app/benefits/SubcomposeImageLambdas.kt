/*
 * Supplies the loading slot for Coil's subcompose async image, which shows a circular progress
 * indicator while the image is loading.
 */
package app.benefits

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object SubcomposeImageLambdas {
    val subcomposeContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        CircularProgressIndicator()
    }
}
