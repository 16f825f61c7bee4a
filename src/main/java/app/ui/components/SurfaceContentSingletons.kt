package app.ui.components

import androidx.compose.runtime.Composable

object SurfaceContentSingletons {
    /**
     * Shared empty content block for slots that render nothing.
     */
    val surfaceContentLambda: @Composable e0.v0_2.() -> Unit = {}
}
