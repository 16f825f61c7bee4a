package app.util

import java.io.Serializable

/**
 * A [ValueHolder] that always holds `null`.
 */
internal class InitializedValue<T> : ValueHolder<T>, Serializable {
    /**
     * T is erased, so this cast never fails at runtime; value is always null.
     */
    @Suppress("UNCHECKED_CAST")
    override val value: T = null as T

    /**
     * Prints "null", because value is always null.
     */
    override fun toString(): String =
        value.toString()
}
