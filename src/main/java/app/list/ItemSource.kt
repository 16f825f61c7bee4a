package app.list

/**
 * A sized list of items read by index.
 */
interface ItemSource<T> {
    fun size(): Int

    operator fun get(index: Int): T
}
