/*
 * Builds the personal information section: a name row, then, only when the person has private
 * customer data, rows for mobile number, email, and visiting, delivery and invoice address. Each
 * editable row is paired with a modal or sheet whose visibility is a remembered Boolean. The row's
 * tap sets it and the modal's close callback clears it. Delivery and invoice taps go through
 * DeliveryAddressAction and InvoiceAddressAction, which receive the MutableState so they can open
 * their sheets themselves. Each row's icon type is computed from the same editability flags and
 * address presence those actions test.
 */
package app.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.deeplink.AppUtils
import app.person.PersonViewModel
import app.theme.TypographyStyles
import app.ui.components.ActionRow
import app.ui.components.ActionType
import app.ui.components.ListDivider
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.AddressType
import no.talvevex.obosapp.models.Person

@Composable
fun PrivateCustomerContent(
    viewModel: PersonViewModel,
    person: Person,
) {
    // Nullable. When it is null, only the name row is shown.
    val privateCustomer = person.privateCustomer
    // Each flag survives recomposition and stays false until its row is tapped.
    var showUpdatePhone by remember { mutableStateOf(false) }
    var showUpdateEmail by remember { mutableStateOf(false) }
    var showUpdateVisitingAddress by remember { mutableStateOf(false) }
    // Kept as MutableState objects rather than delegated Booleans, because the action classes set
    // .value on them directly.
    val showUpdateDeliveryAddress = remember { mutableStateOf(false) }
    val showUpdateInvoiceAddress = remember { mutableStateOf(false) }
    var showVisitingAddressInfo by remember { mutableStateOf(false) }
    // Read here because onClick lambdas are not composable and cannot read LocalContext. The
    // action classes need it for string resources and the confirm dialog.
    val context = LocalContext.current

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = stringResource(R.string.personal_information),
            style = TypographyStyles.headlineStyle(MaterialTheme.typography),
        )
        Column(verticalArrangement = Arrangement.Top,) {
            // The name row is read-only: it has an empty click handler and the NONE type.
            ActionRow(
                onClick = {},
                type = ActionType.NONE,
                title = stringResource(id = R.string.name),
                subHeader = person.fullName,
            )
            if (privateCustomer != null) {
                ListDivider()
                // The number is formatted only when present. A null anywhere in the chain falls
                // back to the not-specified text.
                val phone = privateCustomer.telephones?.personalMobile?.phoneNumber?.let { phoneNumber -> AppUtils.formatPhoneNumber(phoneNumber) }
                    ?: stringResource(R.string.not_specified)
                ActionRow(
                    onClick = { showUpdatePhone = true },
                    type = ActionType.EDIT,
                    title = stringResource(id = R.string.mobile_number),
                    subHeader = phone,
                )
                // The modal is always composed, and its visibility follows showUpdatePhone alone.
                UpdatePhoneNumberModal(
                    visible = showUpdatePhone,
                    viewModel = viewModel,
                    onClose = { showUpdatePhone = false }
                )
                ListDivider()
                // Any missing email shows the same not-specified text as a missing phone number.
                var email = privateCustomer.email?.emailAddress ?: stringResource(R.string.not_specified)
                ActionRow(
                    onClick = { showUpdateEmail = true },
                    type = ActionType.EDIT,
                    title = stringResource(id = R.string.email_address),
                    subHeader = email,
                )
                UpdateEmailAddressModal(
                    visible = showUpdateEmail,
                    viewModel = viewModel,
                    onClose = { showUpdateEmail = false }
                )
                ListDivider()
                val visitingAddress = privateCustomer?.mailAddresses?.visitingAddress?.readableFullAddress
                    ?: stringResource(id = R.string.not_specified)
                // The order of checks matters. addressesEditable=false gives NONE even when the
                // residential address is editable. addressesEditable=true with
                // residentialAddressEditable=false gives INFO. Otherwise the row shows ADD when
                // there is no visiting address and EDIT when there is one.
                val type = when {
                    !person.addressesEditable -> ActionType.NONE
                    !person.residentialAddressEditable -> ActionType.INFO
                    privateCustomer?.mailAddresses?.visitingAddress == null -> ActionType.ADD
                    else -> ActionType.EDIT
                }
                ActionRow(
                    onClick = {
                        if (person.residentialAddressEditable) {
                            showUpdateVisitingAddress = true
                        } else {
                            showVisitingAddressInfo = true
                        }
                    },
                    type = type,
                    title = stringResource(id = R.string.visiting_address),
                    subHeader = visitingAddress,
                )
                // The trailing lambda clears the flag so a later tap can show the sheet again.
                AddressChangeInfo.showInfoSheet(showVisitingAddressInfo) {
                    showVisitingAddressInfo = false
                }
                UpdateAddressModal(
                    isVisible = showUpdateVisitingAddress,
                    viewModel = viewModel,
                    addressType = AddressType.Visiting,
                    onClose = { showUpdateVisitingAddress = false },
                )
                ListDivider()
                // A missing delivery address shows not-registered rather than the not-specified
                // text used above.
                val deliveryAddress = privateCustomer?.mailAddresses?.deliveryAddress?.readableFullAddress
                    ?: stringResource(R.string.not_registered)
                // An existing delivery address gets REMOVE, not EDIT, because
                // DeliveryAddressAction offers removal for it and the add sheet only when it is
                // missing.
                val addressType = when {
                    !person.addressesEditable -> ActionType.NONE
                    privateCustomer?.mailAddresses?.deliveryAddress == null -> ActionType.ADD
                    else -> ActionType.REMOVE
                }
                // The action is built at tap time, so it uses the person and privateCustomer
                // values of the composition that drew this row.
                ActionRow(
                    onClick = {
                        DeliveryAddressAction(
                            person,
                            context,
                            privateCustomer,
                            viewModel,
                            showUpdateDeliveryAddress,
                        ).invoke()
                    },
                    type = addressType,
                    title = stringResource(id = R.string.delivery_address),
                    subHeader = deliveryAddress,
                )
                // Reading .value here makes the modal recompose when the action sets the flag.
                UpdateAddressModal(
                    isVisible = showUpdateDeliveryAddress.value,
                    viewModel = viewModel,
                    addressType = AddressType.Delivery,
                    onClose = { showUpdateDeliveryAddress.value = false },
                )
                ListDivider()
                // If the invoice address is null but a delivery address is set, the label says
                // same-as-delivery while the row type is still ADD. If both are null, it says not
                // registered.
                val infoInvoiceAddress = privateCustomer?.mailAddresses?.invoiceAddress?.readableFullAddress
                    ?: if (person.privateCustomer?.mailAddresses?.deliveryAddress != null) {
                        stringResource(id = R.string.same_as_delivery_address)
                    } else {
                        stringResource(id = R.string.not_registered)
                    }
                // The same rule as the delivery row: NONE when not editable, then ADD or REMOVE by
                // presence, matching InvoiceAddressAction's branches.
                val invoiceAddressType = when {
                    !person.addressesEditable -> ActionType.NONE
                    privateCustomer?.mailAddresses?.invoiceAddress == null -> ActionType.ADD
                    else -> ActionType.REMOVE
                }
                ActionRow(
                    onClick = {
                        InvoiceAddressAction(
                            person,
                            context,
                            privateCustomer,
                            viewModel,
                            showUpdateInvoiceAddress,
                        ).invoke()
                    },
                    type = invoiceAddressType,
                    title = stringResource(id = R.string.invoice_address),
                    subHeader = infoInvoiceAddress,
                )
                // onClose resets the shared state, so the next tap on an empty invoice row opens
                // the sheet again.
                UpdateAddressModal(
                    isVisible = showUpdateInvoiceAddress.value,
                    viewModel = viewModel,
                    addressType = AddressType.Invoice,
                    onClose = { showUpdateInvoiceAddress.value = false },
                )
            }
        }
    }
}
