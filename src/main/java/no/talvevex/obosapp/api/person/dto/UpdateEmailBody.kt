/*
 * Parcelable request body that nests an email address string inside an email object.
 */
package no.talvevex.obosapp.api.person.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateEmailBody constructor(
    val email: Email
) : Parcelable {
    @Parcelize
    data class Email constructor(
        val emailAddress: String
    ) : Parcelable
}
