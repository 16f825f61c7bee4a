/*
 * Holds the arguments for an email-update modal so it can be drawn later as a composable. Invoking
 * it passes isEnabled, the person view model, the owner and onClose to UpdateEmailAddressModal
 * unchanged and in that order.
 */
package app.address

import androidx.compose.runtime.Composable
import app.person.PersonViewModel

final class AddressFieldWrapper {
    final val isEnabled: Boolean
    final val onClose: () -> Unit
    final val owner: MyMembershipViewModel
    final val personViewModel: PersonViewModel

    constructor(
        isEnabled: Boolean,
        personViewModel: PersonViewModel,
        owner: MyMembershipViewModel,
        onClose: () -> Unit
    ) {
        this.isEnabled = isEnabled
        this.personViewModel = personViewModel
        this.owner = owner
        this.onClose = onClose
    }

    @Composable
    operator fun invoke() {
        UpdateEmailAddressModal(
            this.isEnabled,
            this.personViewModel,
            this.owner,
            this.onClose
        )
    }
}
