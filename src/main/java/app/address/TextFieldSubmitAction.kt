/*
 * Handles the address field's keyboard action. It drops focus, then either submits the selected
 * address object, not the typed text, or asks the state to show its error.
 */
package app.address

import androidx.compose.foundation.text.KeyboardActionScope
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody

final class TextFieldSubmitAction : (KeyboardActionScope) -> Unit {
    final val textFieldState: AddressTextFieldState
    final val onSubmit: (UpdateAddressBody) -> Unit

    constructor(textFieldState: AddressTextFieldState, onSubmit: (UpdateAddressBody) -> Unit) {
        this.textFieldState = textFieldState
        this.onSubmit = onSubmit
    }

    override fun invoke(it: KeyboardActionScope) {
        this.textFieldState.onFocusChanged(false)
        val addressToSubmit: UpdateAddressBody? = this.textFieldState.selectedAddressState.value
        // Only a stored selection counts here; the text itself is not checked.
        if (addressToSubmit != null) {
            this.onSubmit(addressToSubmit)
        } else {
            this.textFieldState.showErrorIfNeeded(true)
        }
    }
}
