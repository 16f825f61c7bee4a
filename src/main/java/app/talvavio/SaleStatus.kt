/*
 * Defines a sealed sale state in which only the presale case carries an optional start date.
 */
package app.talvavio

sealed class SaleStatus {
    object Available : SaleStatus()
    data class PreSale(val startDate: String?) : SaleStatus()
    object Completed : SaleStatus()
}
