/*
 * Extends the shared text field state with a chosen address. The field counts as valid only when
 * selectedAddressState holds an address, not merely when text has been typed. The starting text is
 * the initial address's readable form, or empty if there is none.
 */
package app.address

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.ui.components.AcceptAll
import app.ui.components.TextFieldState
import kotlinx.coroutines.CoroutineScope
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody

final class AddressTextFieldState : TextFieldState {
    final val selectedAddress: UpdateAddressBody?
    final val selectedAddressState: MutableState<UpdateAddressBody?>
    var addressFormatter: ((String) -> String)? = null

    /**
     * The suggestion placeholder provider is handed to the base as errorFor, and StringPassThrough
     * ignores text changes.
     */
    constructor(
        coroutineScope: CoroutineScope,
        selectedAddress: UpdateAddressBody?,
        errorFor: SuggestionPlaceholderProvider
    ) : super(
        coroutineScope,
        selectedAddress?.readableFullAddress ?: "",
        null,
        AcceptAll,
        errorFor,
        StringPassThrough()
    ) {
        this.selectedAddress = selectedAddress
        this.selectedAddressState = mutableStateOf(selectedAddress, structuralEqualityPolicy())
    }

    override val isValid: Boolean
        get() = this.selectedAddressState.value != null

    override fun clear(keepSelection: Boolean) {
        // Example: if the state was built with address A, clear(true) restores A and isValid stays
        // true. clear(false) stores null, so a later submit shows the error instead.
        val newValue: UpdateAddressBody? = if (keepSelection) this.selectedAddress else null
        this.selectedAddressState.value = newValue
        super.clear(keepSelection)
    }
}
