/*
 * Declares a comparison of two FilterOption values that returns a Boolean, not an ordering.
 */
package app.filter.model

interface PairComparator {
    fun compare(a: FilterOption, b: FilterOption): Boolean
}
