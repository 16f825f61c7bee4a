package collectionutils

import app.selection.Selectable
import app.selection.SelectionList

object CollectionMerger {
    /**
     * Adds the elements of the second collection to the first one. The first collection is
     * reused if it is a LinkedHashSet, otherwise both are copied into a new LinkedHashSet.
     * If one of them can be returned as it is, no copy is made.
     */
    @JvmStatic
    fun <T> union(collection1: Collection<T>?, collection2: Collection<T>): Collection<T>? {
        // Order matters: an empty second collection returns the first unchanged, even null, and a
        // null first returns the second itself, so neither case copies.
        when {
            collection2.isEmpty() -> return collection1
            collection1 == null -> return collection2
            // Mutates the caller's set in place; duplicates are dropped and existing order is
            // kept.
            collection1 is LinkedHashSet<T> -> collection1.addAll(collection2)
            else -> {
                // Keeps the first collection's order, then new elements. For example, [1, 2] and
                // [2, 3] give [1, 2, 3].
                val hashSet = LinkedHashSet(collection1)
                hashSet.addAll(collection2)
                return hashSet
            }
        }
        return collection1
    }

    /**
     * Keeps the entries that are neither null nor [Selectable.Unset].
     */
    @JvmStatic
    fun filterOutUnset(collection: ArrayList<Selectable?>): SelectionList<Selectable?>? {
        // Always returns a list, possibly empty. Unset is matched by identity.
        val result = SelectionList<Selectable?>()
        collection.forEach { selectable: Selectable? ->
            if (selectable != null && selectable !== Selectable.Unset) {
                result.add(selectable)
            }
        }
        return result
    }
}
