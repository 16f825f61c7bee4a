/*
 * Nullable texts for the open-house showings card.
 */
package no.talvevex.obosapp.models.eltelin

data class ShowingsCardTextDto (
    val openHouseEventsDescription: String?,
    val registerForOpenHouse: String?
)
