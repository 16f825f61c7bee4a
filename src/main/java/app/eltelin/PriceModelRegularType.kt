package app.eltelin

/**
 * The kind of a price-model card. Full price and start living are regular price breakdowns, part
 * ownership picks a share with a slider, and house change has no prices of its own.
 */
enum class PriceModelRegularType {
    FULL_PRICE,
    START_LIVING,
    PART_OWNERSHIP,
    HOUSE_CHANGE
}
