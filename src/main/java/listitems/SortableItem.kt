package listitems

/**
 * A list item that lists order by its sort key.
 */
interface SortableItem {
    val sortKey: String
}
