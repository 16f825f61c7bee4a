/*
 * A Parcelable phone number with an optional country prefix and an optional two-letter country
 * code.
 */
package no.talvevex.obosapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Telephone(
    val phoneNumber: String,
    val countryPrefixPhone: String?,
    val countryCodeAlpha2: String?
) : Parcelable
