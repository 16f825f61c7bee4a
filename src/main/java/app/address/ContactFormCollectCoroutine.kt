/*
 * Listens for taps in the pointer input area, and on each tap it takes focus away from both the
 * message text field and the topic dropdown.
 */
package app.address

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.components.DropdownDefaults.ValidatedFieldState
import app.ui.components.TextFieldDefaults.TextFieldState

suspend fun PointerInputScope.ContactFormCollectCoroutine(
    textFieldState: TextFieldState,
    dropdownState: ValidatedFieldState,
) {
    detectTapGestures(onTap = ContactFormCallbackAdapter(textFieldState, 0, dropdownState))
}
