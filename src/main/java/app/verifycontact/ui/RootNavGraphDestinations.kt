package app.verifycontact.ui

import androidx.navigation.NavController
import contactinfo.ContactInfo

/**
 * Destinations the verify screen leads to. RegisterVipps is the registration with the outside
 * identity service, which hands the verified contact info to onRegistered.
 */
sealed class RootNavGraphDestinations {
    class RegisterVipps(val onRegistered: (ContactInfo) -> Unit) : RootNavGraphDestinations()
}

/**
 * The outside registration service is not part of this build, so its step completes at once: the
 * contact info is confirmed and the verify screen is left.
 */
fun NavController.navigateTo(destination: RootNavGraphDestinations) {
    when (destination) {
        is RootNavGraphDestinations.RegisterVipps -> {
            destination.onRegistered(ContactInfo())
            popBackStack()
        }
    }
}
