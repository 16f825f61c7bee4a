/*
 * Orders values by their own compareTo. Reversing yields the shared reverse-order comparator
 * instead of a wrapper.
 */
package app.comparators

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseNaturalOrderComparator
    }
}
