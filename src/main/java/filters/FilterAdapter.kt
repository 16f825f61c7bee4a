package filters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.talvavio.FilterLabel
import app.talvavio.FilterOption
import app.talvavio.HousingFilter
import app.talvavio.NumberOfRoomsType
import app.talvavio.PurchaseModel2
import com.google.android.material.chip.Chip
import zallatra.list.FilterItem

/**
 * A row of filter chips. The first item is the "all" choice. With [useSubOption] several other
 * items can be chosen together, and choosing "all" or unchoosing the last one goes back to "all";
 * without it exactly one item is chosen.
 */
class FilterAdapter(private val useSubOption: Boolean) : RecyclerView.Adapter<FilterAdapter.ChipHolder>() {
    var items: List<FilterItem> = emptyList()
        private set
    private val selected = LinkedHashSet<FilterItem>()

    /**
     * Called after every change of the chosen items made by a tap.
     */
    var onSelectionChanged: (() -> Unit)? = null

    class ChipHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    fun submit(items: List<FilterItem>, selectedItems: List<FilterItem>) {
        this.items = items
        selected.clear()
        selected.addAll(selectedItems.filter { it in items })
        notifyDataSetChanged()
    }

    fun selectedItems(): List<FilterItem> = items.filter { it in selected }

    fun clearSelection() {
        selected.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder =
        ChipHolder(Chip(parent.context).apply { isCheckable = true })

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val item = items[position]
        holder.chip.text = item.label.text(holder.chip.context)
        holder.chip.isChecked = item in selected
        holder.chip.setOnClickListener { toggle(item) }
    }

    private fun toggle(item: FilterItem) {
        val all = items.firstOrNull { it.isAll() }
        when {
            !useSubOption || item == all -> {
                selected.clear()
                selected.add(item)
            }
            item in selected -> {
                selected.remove(item)
                if (selected.isEmpty() && all != null) selected.add(all)
            }
            else -> {
                all?.let { selected.remove(it) }
                selected.add(item)
            }
        }
        notifyDataSetChanged()
        onSelectionChanged?.invoke()
    }

    private fun FilterItem.isAll(): Boolean = when (val f = filter) {
        is HousingFilter.HousingType -> f.type == FilterOption.AnyOption
        is HousingFilter.NumberOfRooms -> f.type == NumberOfRoomsType.ALL
        is HousingFilter.PurchaseModel -> f.type == PurchaseModel2.ALL
    }
}
