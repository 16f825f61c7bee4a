/*
 * Makes a composable clickable as a button that copies the given text, taking the clipboard and
 * context from composition locals.
 */
package app.deeplink

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role

class CopyToClipboardModifier(
    val textToCopy: String,
    val toastTextCopied: String
) {
    /**
     * This is a member extension, so it is called inside the instance's scope, for example
     * with(instance) { Modifier.copyToClipboard() }. It must run during composition, and it builds
     * a new action from the current locals each time.
     */
    @Composable
    fun Modifier.copyToClipboard(): Modifier {
        val context = LocalContext.current
        val clipboardManager = LocalClipboardManager.current

        return this.clickable(role = Role.Button, onClick = CopyToClipboardAction(clipboardManager, textToCopy, context, toastTextCopied))
    }
}
