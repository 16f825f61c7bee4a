/*
 * Success callback for an address change that ignores its ApiResult argument. It records an
 * UPDATE_CONTACT analytics event naming the kind of address, then launches updateAddressSuccess on
 * the view model's scope with the request body, type and current addresses.
 */
package app.person

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.network.ApiResult
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.person.dto.AddressesBody
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody
import no.talvevex.obosapp.enums.AddressType

class AddressUpdateHandler(
    private val addressType: AddressType,
    private val viewModel: PersonViewModel,
    private val updateBody: UpdateAddressBody?,
    private val apiAddresses: AddressesBody.Addresses,
) : (ApiResult) -> Unit {
    override fun invoke(p1: ApiResult) {
        // Maps each AddressType to its analytics label, so Delivery is reported as postal_address;
        // because the when is an expression, an added enum entry stops compilation here.
        val contactType = when (addressType) {
                AddressType.Invoice -> "invoice_address"
                AddressType.Delivery -> "postal_address"
                AddressType.Visiting -> "residential_address"
            }
        viewModel.logger.trackEvent(
            AnalyticsEvent.UPDATE_CONTACT,
            hashMapOf(
                "contact_type" to contactType
            )
        )
        viewModel.viewModelScope.launch {
            viewModel.updateAddressSuccess(updateBody, addressType, apiAddresses)
        }
    }
}
