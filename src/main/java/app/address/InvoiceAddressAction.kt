/*
 * Handles a tap on the invoice address row in the same shape as the delivery action. With editable
 * addresses, an existing invoice address brings up a confirmation dialog whose confirm action
 * clears it through the view model. A missing one sets the shared MutableState flag that opens the
 * screen's invoice address sheet.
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

class InvoiceAddressAction(
    val person: Person,
    val context: Context,
    val privateCustomer: PrivateCustomerDto,
    val viewModel: PersonViewModel,
    val showInvoiceAddressSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Non-editable addresses make the tap a no-op, in line with the NONE row type the screen
        // shows then.
        if (person.addressesEditable) {
            // A null mailAddresses is treated as no invoice address and opens the add sheet.
            if (privateCustomer.mailAddresses?.invoiceAddress != null) {
                // The dialog message tells the user that removing the address sets all invoices to
                // eFaktura.
                AppUtils.showConfirmDialog(
                    context,
                    context.resources.getString(R.string.remove_invoice_address),
                    context.resources.getString(R.string.all_invoices_will_be_set_as_eFaktura_by_removing),
                    context.resources.getString(R.string.remove_invoice_address_confirm),
                    {
                            // Runs only on confirm, passing null as the Invoice address.
                            viewModel.updateAddress(AddressType.Invoice, null)
                    },
                    context.resources.getString(R.string.cancel),
                    null,
                    true,
                    null,
                )
            } else {
                // Only setting the flag to true is needed here, because the modal's onClose resets
                // it.
                showInvoiceAddressSheet.value = true
            }
        }
    }
}
