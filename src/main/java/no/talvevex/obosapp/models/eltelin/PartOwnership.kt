/*
 * Cost figures for a part-ownership share; only percentage is non-null, so every other amount may
 * be absent.
 */
package no.talvevex.obosapp.models.eltelin

data class PartOwnership(
    val commonExpenses: Double?,
    val commonExpensesAfterInterestFreePeriod: Double?,
    val costsTotal: Double?,
    val deposit: Double?,
    val jointDebt: Double?,
    val percentage: Double,
    val rentPerMonth: Double?,
    val totalPrice: Double?,
)
