/*
 * Parcelable error kinds for onboarding, so they can travel in a Parcel.
 */
package no.talvevex.obosapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class OnboardingError : Parcelable {
    LOGIN_MEMBERSHIP_NOT_FOUND,
    CONTACT_DUPLICATE,
    GENERIC,
    PAYMENT_STATUS_UNKNOWN,
}
