/*
 * Holds an agent's name, with phone and company optional and null by default.
 */
package no.talvevex.obosapp.models

data class RealEstateAgent(
    val name: String,
    val phone: String? = null,
    val company: String? = null,
)
