package app.util

object CollectionUtils {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()

    /** A list of its own, no longer backed by the given (sub)list. */
    fun <T> takeFirst(list: List<T>): List<T> = list.toList()
}
