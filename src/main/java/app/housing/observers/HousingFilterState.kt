package app.housing.observers

/**
 * The price part of the ad filter: the range, whether debt counts, and whether the maximum sits at
 * the open-ended cap.
 */
data class HousingFilterState(
    val min: Long,
    val max: Long,
    val includeDebt: Boolean,
    val infiniteMax: Boolean,
)
