/*
 * Completion callback that fires the dismiss action only when the sheet is no longer visible,
 * whatever the job's completion cause.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class SheetDismissCallback(private val sheetState: SheetState, private val onDismiss: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }
}
