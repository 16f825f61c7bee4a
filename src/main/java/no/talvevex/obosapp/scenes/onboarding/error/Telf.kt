package no.talvevex.obosapp.scenes.onboarding.error

import androidx.fragment.app.Fragment
import app.deeplink.dialPhone

/**
 * Member service by country: the error screen dials the number shown next to the call row.
 */
enum class Telf(val phoneNumber: String) {
    Norway("12345678");

    fun call(fragment: Fragment) = fragment.dialPhone(phoneNumber)
}
