package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.base.ServiceMessage

// Shows the message, else the warning, else the regular content
fun conditionalContent(
    showMessage: Boolean,
    message: String?,
    state: ServiceMessage?,
    showWarning: Boolean,
    warningText: String,
    secondaryText: String,
    onRetry: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
): @Composable (PaddingValues) -> Unit = {
    if (showMessage) {
        // Checked first, so the message wins when both showMessage and showWarning are true.
        MessageView(message, state = state)
    } else if (showWarning) {
        WarningView(warningText, secondaryText, state, onRetry)
    } else {
        // Only the regular content receives the padding values.
        content(it)
    }
}
