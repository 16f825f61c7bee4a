package app.util

/**
 * An interface for objects holding a value of type [T].
 */
interface ValueHolder<out T> {
    /** The value held by this [ValueHolder]. */
    public val value: T
}
