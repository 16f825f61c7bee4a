/*
 * Handles a tap on a region row by editing the adapter's items list and its selection and
 * expansion maps, then redrawing all rows. Tapping row 0 clears all other state; tapping another
 * row toggles its expansion and selection together.
 */
package app.region

import android.view.View

/**
 * expanded and checked are fixed at construction, so repeated clicks on one instance toggle from
 * the same values.
 */
internal class RegionClickListener(
    val adapter: RegionAdapter,
    val region: RegionNode.Region,
    val expanded: Boolean,
    val checked: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = adapter.items.indexOf(region)
        val regionId = region.id

        if (position == 0) {
            // First item: collapse every selected region and select only this one
            adapter.selectedRegions.keys.forEach { key ->
                val regionToRemove = adapter.items.find { it.id == key }
                if (regionToRemove is RegionNode.Region) {
                    adapter.items.removeAll(regionToRemove.subRegions)
                }
            }
            adapter.selectedRegions.clear()
            adapter.expandedRegions.clear()
            adapter.selectedRegions[regionId] = true
            adapter.notifyDataSetChanged()
        } else {
            adapter.selectedRegions.remove(adapter.items.first().id)

            val nowExpanded = !expanded
            adapter.expandedRegions[regionId] = nowExpanded
            // A checked row is unchecked again; expansion is recorded either way.
            adapter.selectedRegions[regionId] = !checked

            val subRegions = region.subRegions
            if (nowExpanded && subRegions.isNotEmpty()) {
                // Sub-regions go right after their parent: items [R0, A, B], with A expanding into
                // a1 and a2, become [R0, A, a1, a2, B].
                adapter.items.addAll(position + 1, subRegions)
            } else {
                adapter.items.removeAll(subRegions)
            }

            if (checked) {
                // Unchecking a region also deselects its sub-regions by id.
                adapter.selectedRegions.keys.removeAll(subRegions.map { it.id })
            }

            // If nothing is left selected, even when the map is empty, row 0 is selected again, so
            // this branch never ends with no row marked.
            if (adapter.selectedRegions.values.none { it }) {
                adapter.selectedRegions[adapter.items.first().id] = true
            }

            adapter.notifyDataSetChanged()
        }
    }
}
