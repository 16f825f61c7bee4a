/*
 * Captures the owner view model, the visibility flag, the person view model, the address type and
 * the close callback, so a caller can draw the address-update modal later by invoking this object.
 */
package app.address

import androidx.compose.runtime.Composable
import app.person.PersonViewModel
import no.talvevex.obosapp.enums.AddressType

final class AddressSearchFieldContent {
    final val addressType: AddressType
    final val isVisible: Boolean
    final val onClose: () -> Unit
    final val owner: MyMembershipViewModel
    final val personViewModel: PersonViewModel

    constructor(
        owner: MyMembershipViewModel,
        isVisible: Boolean,
        personViewModel: PersonViewModel,
        addressType: AddressType,
        onClose: () -> Unit
    ) {
        this.owner = owner
        this.isVisible = isVisible
        this.personViewModel = personViewModel
        this.addressType = addressType
        this.onClose = onClose
    }

    @Composable
    operator fun invoke() {
        // Every call draws the modal with the values fixed at construction, because all fields are
        // read-only; a different visibility or address type needs a new instance.
        UpdateAddressModal(
            this.owner,
            this.isVisible,
            this.personViewModel,
            this.addressType,
            this.onClose
        )
    }
}
