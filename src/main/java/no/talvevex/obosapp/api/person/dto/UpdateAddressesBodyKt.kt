/*
 * Maps each of the three optional address bodies to the internal model, keeping a missing one as
 * null.
 */
@file:JvmName("UpdateAddressesBodyKt")

package no.talvevex.obosapp.api.person.dto

import no.talvevex.obosapp.models.Addresses

fun AddressesBody.Addresses.toInternalAddresses() = Addresses(
    invoiceAddress = this.invoiceAddress?.toInternalAddress(),
    deliveryAddress = this.deliveryAddress?.toInternalAddress(),
    visitingAddress= this.visitingAddress?.toInternalAddress()
)
