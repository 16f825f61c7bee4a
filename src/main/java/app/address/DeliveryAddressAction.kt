/*
 * Handles a tap on the delivery address row. When addresses are editable, an existing delivery
 * address brings up a confirmation dialog whose confirm action clears it through the view model. A
 * missing one opens the entry sheet by setting the shared MutableState flag that the screen's
 * modal reads.
 */
package app.address

import android.content.Context
import androidx.compose.runtime.MutableState
import app.deeplink.AppUtils
import app.person.PersonViewModel
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.AddressType
import no.talvevex.obosapp.models.Person
import no.talvevex.obosapp.models.PrivateCustomerDto

/**
 * Implements () -> Unit, so it can be used as a click handler or called directly, as
 * PrivateCustomerContent does at tap time.
 */
class DeliveryAddressAction(
    val person: Person,
    val context: Context,
    val privateCustomer: PrivateCustomerDto,
    val viewModel: PersonViewModel,
    val showDeliveryAddressSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // When addressesEditable is false the tap does nothing, which matches the NONE row type
        // the screen shows in that case.
        if (person.addressesEditable) {
            // A null mailAddresses counts the same as no delivery address and leads to the add
            // sheet.
            if (privateCustomer.mailAddresses?.deliveryAddress != null) {
                AppUtils.showConfirmDialog(
                    context,
                    context.resources.getString(R.string.remove_delivery_address),
                    context.resources.getString(R.string.are_you_sure_you_want_to_delete_postal_address),
                    context.resources.getString(R.string.remove),
                    {
                        // Runs only when the remove button is confirmed, passing null as the
                        // Delivery address.
                        viewModel.updateAddress(AddressType.Delivery, null)
                    },
                    context.resources.getString(R.string.cancel),
                    null,
                    true,
                    null,
                )
            } else {
                // PrivateCustomerContent's UpdateAddressModal reads this flag and sets it back to
                // false in onClose.
                showDeliveryAddressSheet.value = true
            }
        }
    }
}
