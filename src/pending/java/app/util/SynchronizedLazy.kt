/*
 * Computes a value once using double-checked locking: the volatile storedValue is read without a
 * lock and rechecked inside synchronized only while it still holds the SortOrder.UNINITIALIZED
 * marker.
 */
package app.util

import java.io.Serializable

internal class SynchronizedLazy<T>(private var initializer: (() -> T)?) : ValueHolder<T>, Serializable {
    @Volatile private var storedValue: Any? = SortOrder.UNINITIALIZED
    private val lock: Any = this

    override val value: T
        get() {
            val localStoredValue = storedValue
            if (localStoredValue !== SortOrder.UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST")
                return localStoredValue as T
            } else {
                synchronized(lock) {
                    var result = storedValue
                    // If the initializer throws, storedValue keeps the marker and the next read
                    // retries; initializer is cleared only after success, releasing it for garbage
                    // collection.
                    if (result === SortOrder.UNINITIALIZED) {
                        result = initializer!!()
                        storedValue = result
                        initializer = null
                    }
                    @Suppress("UNCHECKED_CAST")
                    return result as T
                }
            }
        }

    override fun toString(): String =
        if (storedValue !== SortOrder.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."
}
