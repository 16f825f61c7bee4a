/*
 * Pairs a showing address type with an optional place, which may be null.
 */
package no.talvevex.obosapp.models.eltelin

import no.talvevex.obosapp.models.zallatra.Place

data class ShowingAddress(
    val addressType: ShowingAddressType,
    val place: Place?,
)
