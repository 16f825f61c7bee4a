/*
 * One from/to pair of strings, both null when left out.
 */
package no.talvevex.obosapp.models.zallatra

data class ZallaTraEventDate (
    val from: String? = null,
    val to: String? = null,
)
