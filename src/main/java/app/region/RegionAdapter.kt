/*
 * Shows regions and their sub-regions as one flat RecyclerView list, with two id-to-flag maps
 * recording which regions are expanded and which nodes are selected. setItems builds the list and
 * seeds or restores the maps, and the bind methods draw each row from those maps. The sub-region
 * click listener flips a flag and rebinds. getSelectedItems and getViewState read the maps back
 * out, and the snapshot from getViewState can be passed to setItems later.
 */
package app.region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.R
import app.bindings.RegionItemBinding
import app.bindings.SubRegionItemBinding

class RegionAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Flat row list: each region node, followed by its sub-regions when setItems expanded it.
     */
    var items: ArrayList<RegionNode> = arrayListOf()
    var expandedRegions = hashMapOf<String, Boolean>()
    /**
     * Node id to selected flag for both regions and sub-regions; a missing id reads as false.
     */
    var selectedRegions = hashMapOf<String, Boolean>()


    override fun getItemCount(): Int =
        items.size

    /**
     * Must match the 0/else split in onCreateViewHolder, since onBindViewHolder casts each node to
     * its holder's type.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is RegionNode.Region -> 0
            else -> 1
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = items[position]
        when (holder) {
            is RegionHolder -> {
                element as RegionNode.Region
                holder.binding.name.text = element.name
                val isExpanded = expandedRegions[element.id] ?: false
                val isChecked = selectedRegions[element.id] ?: false
                if (isChecked) {
                    // A selected region shows the partial icon when any of its sub-regions is also
                    // selected: {A, A1} gives partial, and {A} alone gives checked.
                    val containsCheckedSubRegion = hasSelectedSubRegion(element)
                    if (containsCheckedSubRegion) {
                        holder.binding.ivFilterRegionCheckmark.setImageResource(R.drawable.circle_partial)
                    } else {
                        holder.binding.ivFilterRegionCheckmark.setImageResource(R.drawable.circle_checked)
                    }
                    holder.binding.ivFilterRegionCheckmark.isVisible = true
                } else {
                    holder.binding.ivFilterRegionCheckmark.setImageResource(R.drawable.circle_unchecked)
                }
                // The listener keeps the flags as of this bind, so any change to the maps needs a
                // rebind to refresh it.
                holder.itemView.setOnClickListener(
                    RegionClickListener(
                        adapter = this,
                        region = element,
                        expanded = isExpanded,
                        checked = isChecked
                    )
                )
            }

            is SubRegionHolder -> {
                element as RegionNode.SubRegion
                holder.binding.name.text = element.name
                val isChecked = selectedRegions[element.id] ?: false
                if (isChecked) {
                    holder.binding.checkbox.setImageResource(R.drawable.circle_checked)
                } else {
                    holder.binding.checkbox.setImageResource(R.drawable.circle_unchecked)
                }
                holder.itemView.setOnClickListener(
                    SubRegionClickListener(
                        adapter = this,
                        subRegion = element,
                        checked = isChecked
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = RegionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RegionHolder(binding)
            }
            else -> {
                val binding = SubRegionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SubRegionHolder(binding)
            }
        }
    }

    /** Takes the region nodes of [items]; anything else in the list is skipped. */
    fun setItems(items: List<*>, state: SelectedRegionViewState?) {
        this.items = ArrayList(items.filterIsInstance<RegionNode>())
        if (state == null) {
            // Without saved state, the first node starts selected; first() throws if no region
            // node is left after filtering.
            val initialRegionToShowFirst = this.items.first().id
            selectedRegions[initialRegionToShowFirst] = true
        } else {
            // The state's map is used, not copied, and every key counts as expanded whatever its
            // value.
            expandedRegions = state.expandedRegions
            expandedRegions.keys.forEach { regionId ->
                val expandedRegion = this.items.find { it.id == regionId }
                if (expandedRegion is RegionNode.Region && expandedRegion.subRegions.isNotEmpty()) {
                    val index = this.items.indexOf(expandedRegion)
                    // Sub-regions go right after their parent: [A, B] with B expanded into [B1,
                    // B2] becomes [A, B, B1, B2].
                    this.items.addAll(index + 1, expandedRegion.subRegions)
                }
            }
            selectedRegions = state.selectedRegions
        }
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<RegionNode> {
        val selected = selectedRegions
            .filterValues { it }
        return selected
            .keys
            .mapNotNull { id -> items.find { it.id == id } }
            .filter { item ->
                (item is RegionNode.Region && !hasSelectedSubRegion(item))
                        || item is RegionNode.SubRegion
            }
    }

    fun getViewState(): SelectedRegionViewState {
        return SelectedRegionViewState(
            expandedRegions = expandedRegions.filterValues { it } as HashMap<String, Boolean>,
            selectedRegions = selectedRegions.filterValues { it } as HashMap<String, Boolean>
        )
    }

    fun hasSelectedSubRegion(parent: RegionNode.Region): Boolean {
        val subRegions = parent.subRegions.map { it.id }
        return selectedRegions
            .filterValues { it }
            .keys
            .any { selectedItemId ->
                selectedItemId in subRegions && selectedItemId != parent.id
            }
    }

    inner class RegionHolder(val binding: RegionItemBinding) : ViewHolder(binding.root)

    inner class SubRegionHolder(val binding: SubRegionItemBinding) : ViewHolder(binding.root)

}
