/*
 * Holds one empty composable row-content lambda as a single shared value.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SurfaceContentSingletons {
    val surfaceContentLambda: @Composable RowScope.() -> Unit = {}
}
