/*
 * Pairs a heading with its text; neither may be null.
 */
package no.talvevex.obosapp.models.zallatra

data class KeyInformation (
    val heading: String,
    val text: String
)
