/*
 * Defines a sealed label whose single case pairs a sale status with a date string.
 */
package app.talvavio

sealed class LabelStatus {
    data class Regular(val type: SaleStatus, val date: String) : LabelStatus()
}
