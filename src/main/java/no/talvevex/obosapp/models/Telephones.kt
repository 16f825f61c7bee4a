/*
 * A Parcelable holder for an optional personal mobile number.
 */
package no.talvevex.obosapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Telephones(
    val personalMobile: Telephone?,
) : Parcelable
