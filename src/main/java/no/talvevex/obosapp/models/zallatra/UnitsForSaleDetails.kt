/*
 * Holds NumberRange figures for units for sale and a nullable integer total.
 */
package no.talvevex.obosapp.models.zallatra

data class UnitsForSaleDetails(
    val bra: NumberRange?,
    val internalBRA: NumberRange?,
    val numberOfRooms: NumberRange?,
    val prom: NumberRange?,
    val total: Int?,
    val totalPrice: NumberRange?,
)
