package app.talvavio

/**
 * Room counts offered by the filters; FOUR stands for four rooms or more.
 */
enum class NumberOfRoomsType(val rooms: Int?) {
    ALL(null),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
}
