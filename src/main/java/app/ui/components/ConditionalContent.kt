/*
 * Builds a padding-aware content lambda that picks one of three views on each composition,
 * checking the message flag before the warning flag.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.base.ServiceMessage

// Shows the loading message, else the error, else the regular content
fun conditionalContent(
    showMessage: Boolean,
    message: String?,
    state: ServiceMessage?,
    showWarning: Boolean,
    warningText: String?,
    secondaryText: String?,
    onRetry: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
): @Composable (PaddingValues) -> Unit = {
    if (showMessage) {
        LabeledSection(label = message, header = state)
    } else if (showWarning) {
        // Only the warning view gets the retry callback; the message view gets none.
        EmptyState(warningText, secondaryText, state, onRetry)
    } else {
        content(it)
    }
}
