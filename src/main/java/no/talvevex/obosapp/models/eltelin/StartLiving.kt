/*
 * Deposit and total price of a home, as doubles.
 */
package no.talvevex.obosapp.models.eltelin

data class StartLiving (
    val deposit: Double,
    val totalPrice: Double
)
