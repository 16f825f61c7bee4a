/*
 * Orders values that must be non-null Strings by comparing their default-locale lowercase forms.
 */
package app.bridedex

import java.util.Comparator
import java.util.Locale

class CaseInsensitiveOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues((o1 as String).lowercase(Locale.getDefault()), (o2 as String).lowercase(Locale.getDefault()))
}
