/*
 * Parcelable holder for a single flag saying whether verification is required.
 */
package no.talvevex.obosapp.api.person.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PelnoTraStatus constructor(val requireVerification: Boolean) : Parcelable
