/*
 * Turns session-start push on or off. Enabling requests the Firebase messaging token and passes it
 * to PropertyStateCallback(3, this). Disabling sends null session-start data asynchronously, then
 * clears the stored push token.
 */
package onboarding

import android.util.Log
import app.base.BaseViewModel
import app.benefit.ui.PropertyStateCallback
import app.data.PersonRepository
import app.ui.components.SwitchFunction1

class PushViewModel(val personService: PersonRepository) : BaseViewModel() {

    fun updateSessionStartPush(newState: Boolean) {
        if (newState) {
            obosFirebaseMessagingService.firebaseMessaging.token.addOnSuccessListener(PropertyStateCallback(3, this))
        } else {
            // A failure here is only logged with Log.e under the PushViewModel tag, and the push
            // token is still cleared.
            runAsync({ personService.updateSessionStartData(it, null) }, SwitchFunction1(1)) {
                Log.e(
                    "PushViewModel",
                    "Error updating session start data",
                    it
                )
            }
            accountService.clearPushToken()
        }
    }
}
