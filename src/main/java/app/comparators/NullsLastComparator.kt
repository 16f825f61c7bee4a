/*
 * Sorts nulls after all other values and compares non-null values by natural order.
 */
package app.comparators

class NullsLastComparator : Comparator<Comparable<Any>?> {
    private val comparator = NaturalOrderComparator

    override fun compare(a: Comparable<Any>?, b: Comparable<Any>?): Int {
        // Identical references, including two nulls, are equal.
        if (a === b) {
            return 0
        }

        if (a == null) {
            return 1
        }

        if (b == null) {
            return -1
        }

        return comparator.compare(a, b)
    }
}
