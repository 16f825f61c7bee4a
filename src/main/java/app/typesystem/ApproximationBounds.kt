package app.typesystem

/**
 * Holds lower and upper bound of an approximated type.
 */
public data class ApproximationBounds<T>(val lower: T, val upper: T) {

}
