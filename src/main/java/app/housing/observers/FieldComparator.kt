/*
 * Orders RegionNode.SubRegion items by name through compareValues, so a null name, if one occurs,
 * sorts before any non-null name.
 */
package app.housing.observers

import app.region.RegionNode
import java.util.Comparator

class FieldComparator<T> : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        val o1 = p0 as RegionNode.SubRegion
        val o2 = p1 as RegionNode.SubRegion
        return compareValues(o1.name, o2.name)
    }
}
