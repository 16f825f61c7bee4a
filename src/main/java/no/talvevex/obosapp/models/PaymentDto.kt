/*
 * Parcelable payment record holding an id, a url and an order reference.
 */
package no.talvevex.obosapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentDto(val id: String, val url: String, val orderReference: String) : Parcelable
