/*
 * Compares two values by the kind fixed at construction. Kind 0 orders RegionNode.Region items by
 * name, and any other kind orders SortableItem items by sortKey. Both use compareValues, so null
 * keys sort first.
 */
package app.housing.observers

import listitems.SortableItem
import app.region.RegionNode
import java.util.Comparator

class SwitchComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        when (kind) {
            0 -> {
                val o1 = p0 as RegionNode.Region
                val o2 = p1 as RegionNode.Region
                return compareValues(o1.name, o2.name)
            }
            else -> {
                val o1 = p0 as SortableItem
                val o2 = p1 as SortableItem
                return compareValues(o1.sortKey, o2.sortKey)
            }
        }
    }
}
