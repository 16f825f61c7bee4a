package app.benefit.ui

import androidx.compose.runtime.Composable

/**
 * Holder for an empty composable lambda.
 */
object TextComposableHolder {
    /**
     * One shared instance, so every caller gets the same empty lambda.
     */
    val textComposable: @Composable () -> Unit = {}
}
