/*
 * Orders values that must be non-null Strings by comparing their default-locale lowercase forms.
 */
package app.bridedex

import java.util.Comparator
import java.util.Locale

class CaseInsensitiveStringComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int = compareValues((a as String).lowercase(Locale.getDefault()), (b as String).lowercase(Locale.getDefault()))
}
