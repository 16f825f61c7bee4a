/*
 * Shows the dismiss text button only while an onDismiss callback is present. It fades in when a
 * callback is supplied and fades out when the callback becomes null.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.AnimatedVisibilityContent(
    onDismiss: (() -> Unit)?,
    scope: CoroutineScope,
    sheetState: SheetState
) = AnimatedVisibility(visible = onDismiss != null, enter = fadeIn(), exit = fadeOut()) {
    // Forwards all three arguments unchanged; the button reads onDismiss with a safe call.
    AnimatedTextContent(onDismiss, scope, sheetState)
}
