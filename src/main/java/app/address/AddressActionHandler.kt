/*
 * Runs a click callback whose action depends on kind, casting its two untyped slots to the objects
 * that kind needs. If the objects do not match the kind, the cast fails with a ClassCastException.
 * Kind 0 expects a text field state and a suggestion view model; other kinds expect an analytics
 * logger and a NavController.
 */
package app.address

import android.os.Bundle
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

internal final class AddressActionHandler : () -> Unit {
    final val kind: Int
    final val first: Any?
    final val second: Any?

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Kind 0 clears the address field, any other kind opens the invoice screen.
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val textFieldState: AddressTextFieldState = this.first as AddressTextFieldState
                // clear(false) also sets the selected address to null, so the field is no longer
                // valid.
                textFieldState.clear(false)
                (this.second as SuggestionViewModel).clearInput()
            }
            else -> {
                val analyticsLogger: AnalyticsLogger = this.first as AnalyticsLogger
                val navController: NavController = this.second as NavController
                analyticsLogger.logEvent(AnalyticsEvent.INVOICE_SCREEN_OPEN, null)
                val bundle: Bundle = Bundle()
                // Navigation runs only when the current destination defines this action id. If it
                // does not, or there is no current destination, the event is still logged but no
                // navigation happens.
                if (navController.currentDestination?.getAction(2131296335) != null) {
                    navController.navigate(2131296335, bundle, null, null)
                }
            }
        }
    }
}
