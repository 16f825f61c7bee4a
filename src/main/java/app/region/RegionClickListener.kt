package app.region

import android.view.View

internal class RegionClickListener(
    val owner: RegionAdapter,
    val region: RegionNode.Region,
    val expanded: Boolean,
    val exclusive: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        // indexOf matches by value, returning the first equal Region. If none is found it returns
        // -1, which falls into the else branch.
        val position = owner.items.indexOf(region)
        val regionId = region.id

        if (position == 0) {
            // First item: collapse every selected region and select only this one
            owner.selectedRegions.keys.forEach { key ->
                val regionToRemove = owner.items.find { it.id == key }
                if (regionToRemove is RegionNode.Region) {
                    owner.items.removeAll(regionToRemove.subRegions)
                }
            }
            owner.selectedRegions.clear()
            owner.expandedRegions.clear()
            owner.selectedRegions[regionId] = true
            owner.rebuildItems()
        } else {
            // Selecting any other row drops the first item's selection.
            owner.selectedRegions.remove(owner.items.first().id)

            val nowExpanded = !expanded
            owner.expandedRegions[regionId] = nowExpanded
            // Exclusive rows record expansion but stay unselected.
            owner.selectedRegions[regionId] = !exclusive

            val subRegions = region.subRegions
            if (nowExpanded && subRegions.isNotEmpty()) {
                owner.items.addAll(position + 1, subRegions)
            } else {
                owner.items.removeAll(subRegions)
            }

            if (exclusive) {
                // Exclusive regions also deselect their sub-regions by id.
                owner.selectedRegions.keys.removeAll(subRegions.map { it.id })
            }

            // At least one entry must stay selected; when none is true, the first item becomes
            // selected.
            if (owner.selectedRegions.values.none { it }) {
                owner.selectedRegions[owner.items.first().id] = true
            }

            owner.rebuildItems()
        }
    }
}
