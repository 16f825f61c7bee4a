/*
 * Parcelable body for updateAddresses that nests optional invoice, delivery and visiting addresses
 * under mailAddresses.
 */
package no.talvevex.obosapp.api.person.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressesBody(val mailAddresses: Addresses?) : Parcelable {

    @Parcelize
    data class Addresses(
        val invoiceAddress: UpdateAddressBody?,
        val deliveryAddress: UpdateAddressBody?,
        val visitingAddress: UpdateAddressBody?
    ) : Parcelable
}
