package app.housing.observers

/**
 * The orders the ad search can sort by: newest ad first, nearest deadline first, or by price.
 */
enum class HousingSortingOrder {
    ADDED,
    DEADLINE_ASC,
    PRICE_LOW_HIGH,
    PRICE_HIGH_LOW,
}
