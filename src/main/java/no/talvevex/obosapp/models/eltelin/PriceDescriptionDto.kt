/*
 * Price texts held only as nullable strings, with separate heading fields for common expenses,
 * expenses after the interest-free period, and deposit.
 */
package no.talvevex.obosapp.models.eltelin

data class PriceDescriptionDto(
    val allCosts: String?,
    val commonExpenses: String?,
    val commonExpensesAfterInterestFreePeriod: String?,
    val commonExpensesAfterInterestFreePeriodHeading: String?,
    val commonExpensesHeading: String?,
    val deposit: String?,
    val depositHeading: String?,
    val jointDebt: String?,
    val totalPrice: String?,
)
