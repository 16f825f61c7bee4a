/*
 * Holds one price model's figures; percentage defaults to 100.0 and every other field defaults to
 * null, so callers may set any subset.
 */
package app.eltelin

data class PriceModelInfo(
    val percentage: Double = 100.0,
    val totalPrice: Double? = null,
    val deposit: Double? = null,
    val jointDebt: Double? = null,
    val commonExpenses: Double? = null,
    val commonExpensesAfterInterestFreePeriod: Double? = null,
    val costsTotal: Double? = null,
    val rentPerMonth: Double? = null,
    val canBuyWithoutJointDebt: Boolean? = null
) {
}
