/*
 * When invoked, copies fixed text to the Compose clipboard, so it can be passed directly as a
 * click lambda.
 */
package app.deeplink

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class CopyToClipboardAction(
    val clipboardManager: ClipboardManager,
    val textToCopy: String,
    val context: Context,
    val toastTextCopied: String
): () -> Unit {
    override operator fun invoke() {
        clipboardManager.setText(AnnotatedString(textToCopy))
        // Android 13 (API 33) and later show their own system copy confirmation, so the toast
        // appears only up to API 32.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(context, toastTextCopied, Toast.LENGTH_SHORT).show()
        }
    }
}
