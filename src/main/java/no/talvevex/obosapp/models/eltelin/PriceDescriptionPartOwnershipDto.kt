/*
 * Carries ten nullable text values for a price description, with no parsing, arithmetic or
 * validation; amounts stay strings as received.
 */
package no.talvevex.obosapp.models.eltelin

/**
 * Three fields hold heading text beside their matching values; any field may be null, so callers
 * must handle absent entries.
 */
data class PriceDescriptionPartOwnershipDto(
    val allCosts: String?,
    val commonExpenses: String?,
    val commonExpensesAfterInterestFreePeriod: String?,
    val commonExpensesAfterInterestFreePeriodHeading: String?,
    val commonExpensesHeading: String?,
    val deposit: String?,
    val depositHeading: String?,
    val jointDebt: String?,
    val rentPerMonth: String?,
    val totalPrice: String?,
)
