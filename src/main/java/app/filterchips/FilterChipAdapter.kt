package app.filterchips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import no.talvevex.obosapp.R

/**
 * A horizontal row of filter chips. With [multiSelect] any number of chips can be on, and the
 * first chip (the "all" choice) turns the others off; otherwise exactly one chip is on. Chips are
 * matched by their filter value, not by their text.
 */
class FilterChipAdapter(private val multiSelect: Boolean = false) :
    RecyclerView.Adapter<FilterChipAdapter.ChipViewHolder>() {

    var items: List<FilterChipItem> = emptyList()
        private set
    private val selected = mutableListOf<FilterChipItem>()

    /** Runs after the user changes the selection. */
    var onSelection: (() -> Any?)? = null

    fun submitItems(list: List<FilterChipItem>, initSelectedValue: List<FilterChipItem>) {
        items = list
        selected.clear()
        selected.addAll(list.filter { chip -> initSelectedValue.any { it.item == chip.item } })
        if (selected.isEmpty() && list.isNotEmpty()) selected.add(list.first())
        notifyDataSetChanged()
    }

    /** The selected chips, in row order. */
    fun getValue(): List<FilterChipItem> = items.filter { it in selected }

    /** Back to the first chip alone, as after a reset. */
    fun refresh() {
        selected.clear()
        items.firstOrNull()?.let { selected.add(it) }
        notifyDataSetChanged()
    }

    private fun toggle(chip: FilterChipItem) {
        if (!multiSelect || chip == items.firstOrNull()) {
            selected.clear()
            selected.add(chip)
        } else {
            if (!selected.remove(chip)) selected.add(chip)
            items.firstOrNull()?.let { selected.remove(it) }
            if (selected.isEmpty()) items.firstOrNull()?.let { selected.add(it) }
        }
        notifyDataSetChanged()
        onSelection?.invoke()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_chip, parent, false) as Chip)

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val chip = items[position]
        holder.chip.text = chip.text
        holder.chip.isChecked = chip in selected
        holder.chip.setOnClickListener { toggle(chip) }
    }

    class ChipViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)
}
