package contentfeed

import app.list.ItemSource

/**
 * kind 0 treats target as a List and the argument as an index. Any other kind treats target as a
 * supplier of an ItemSource.
 */
class IndexLookupFunction(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                // Reads the item at the given index but yields no value
                (target as List<*>)[(it as Number).toInt()]
                // An index outside the list throws before this return.
                return null
            }
            else -> {
                // Index of the first item equal to the argument, or -1
                val source = (target as Function0<*>).invoke() as ItemSource<*>
                // The size is read once. Items are compared with equals, so the first match wins.
                val count = source.size()
                var index = 0
                while (index < count) {
                    if (source[index] != it) {
                        index++
                    } else {
                        return index
                    }
                }
                return -1
            }
        }
    }
}
