/*
 * Shows sort options as a radio list and reports the chosen one. Binding checks a row when its
 * sortingOrder matches selectedItem. SortOptionClickListener updates selectedItem, refreshes the
 * previously checked row and schedules clickDebouncer, whose block passes selectedItem to
 * listener.
 */
package zallatra.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.SortOptionBinding
import app.deeplink.ThrottledRunner
import java.util.Locale

internal class SortOptionAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var options: List<SelectableItem> = emptyList()
    var selectedItem: SelectableItem? = null
    lateinit var listener: SelectionHandler
    /**
     * The block reads selectedItem when it runs, not when it is scheduled, so it reports the
     * latest selection. listener must be set by then.
     */
    val clickDebouncer = ThrottledRunner(300L) { selectedItem?.let { listener.onSelected(it) } }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as SortOptionViewHolder
        val item = options[position]
        val currentId = selectedItem?.sortingOrder
        // Matching by sortingOrder rather than by object identity keeps the check correct even if
        // options is rebuilt with new objects.
        val isSelected = item.sortingOrder == currentId
        holder.binding.let { binding ->
            binding.tvSortOption.text = holder.itemView.context.getString(item.sortingOrder.labelRes).lowercase(Locale.getDefault())
            binding.radioButton.isChecked = isSelected
        }
        holder.itemView.setOnClickListener(
            SortOptionClickListener(this, holder, item)
        )

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = SortOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortOptionViewHolder(binding)
    }

    inner class SortOptionViewHolder(
        val binding: SortOptionBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
