/*
 * Runs a click callback whose action depends on kind, casting its two slots to what that kind
 * needs. SuggestionListContent uses kind 0 for each suggestion row, which stores the chosen
 * suggestion in AddressTextFieldState. Other kinds log the invoice-screen event and navigate, in
 * the same way as AddressActionHandler.
 */
package app.address

import android.os.Bundle
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody

internal final class AddressSelectHandler : () -> Unit {
    final val kind: Int
    final val first: Any?
    final val second: Any?

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Kind 0 puts the chosen address into the field, any other kind opens the invoice screen.
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val textFieldState: AddressTextFieldState = this.first as AddressTextFieldState
                val address: UpdateAddressBody = this.second as UpdateAddressBody
                // Focus is dropped first. The selection is then stored before the text is updated,
                // so isValid is already true when onUpdate runs.
                textFieldState.onFocusChanged(false)
                textFieldState.selectedAddressState.value = address
                // The field shows the same readableFullAddress text that the suggestion row
                // displayed.
                textFieldState.onUpdate(address.readableFullAddress)
            }
            else -> {
                val analyticsLogger: AnalyticsLogger = this.first as AnalyticsLogger
                val navController: NavController = this.second as NavController
                analyticsLogger.logEvent(AnalyticsEvent.INVOICE_SCREEN_OPEN, null)
                val bundle: Bundle = Bundle()
                // Navigation is skipped when the current destination lacks this action id.
                if (navController.currentDestination?.getAction(2131296335) != null) {
                    navController.navigate(2131296335, bundle, null, null)
                }
            }
        }
    }
}
