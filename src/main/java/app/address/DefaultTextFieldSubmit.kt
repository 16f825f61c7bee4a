package app.address

import androidx.compose.foundation.text.KeyboardActionScope
import app.ui.components.TextFieldState

final class DefaultTextFieldSubmit : (KeyboardActionScope) -> Unit {
    final val textFieldState: TextFieldState
    final val onSubmit: (String) -> Unit

    constructor(textFieldState: TextFieldState, onSubmit: (String) -> Unit) {
        this.textFieldState = textFieldState
        this.onSubmit = onSubmit
    }

    override fun invoke(it: KeyboardActionScope) {
        this.textFieldState.onFocusChanged(false)
        // Submits the raw text when isValid is true; otherwise asks the state to show its error.
        // For AddressTextFieldState, true means an address is selected.
        if (this.textFieldState.isValid) {
            this.onSubmit(this.textFieldState.text)
        } else {
            this.textFieldState.showErrorIfNeeded(true)
        }
    }
}
