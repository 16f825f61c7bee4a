/*
 * Computes a value on first read with a stored initializer and caches it, using a sentinel in the
 * stored field so later reads skip the computation.
 */
package app.util

import java.io.Serializable

internal class UnsafeLazy<T> : ValueHolder<T>, Serializable {
    var initializer: (() -> T)? = null
    /**
     * The sentinel is compared by identity, so a computed null still counts as cached.
     */
    var storedValue: Any? = SortOrder.UNINITIALIZED

    /**
     * There is no locking, so concurrent first reads may each run the initializer.
     */
    override val value: T
        get() {
            if (storedValue === SortOrder.UNINITIALIZED) {
                storedValue = initializer!!()
                // Clearing the initializer drops its reference once the value is stored.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return storedValue as T
        }

    /**
     * Checks the field directly, so printing never runs the initializer.
     */
    override fun toString(): String =
        if (storedValue !== SortOrder.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."
}
