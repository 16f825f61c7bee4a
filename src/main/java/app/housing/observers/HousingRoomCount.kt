package app.housing.observers

/**
 * Room-count choices of the ad search; each choice is a lower bound.
 */
enum class HousingRoomCount {
    ALL,
    ONE,
    TWO,
    THREE,
    FOUR_OR_MORE,
}
