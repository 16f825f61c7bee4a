package app.ui.components

import androidx.compose.runtime.Composable

/**
 * Wraps [content] so it can be passed on as a composable callback.
 */
class ComposableContentWrapper2(private val content: @Composable () -> Unit) {

    @Composable
    operator fun invoke() {
        // Runs in the caller's composition, so content's state belongs wherever invoke() is
        // placed.
        content()
    }
}
