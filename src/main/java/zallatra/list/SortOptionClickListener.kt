/*
 * Moves the adapter's selection to the tapped sort option, redraws the previously selected row and
 * schedules the debounced report.
 */
package zallatra.list

import android.view.View

internal class SortOptionClickListener(
    private val adapter: SortOptionAdapter,
    private val holder: SortOptionAdapter.SortOptionViewHolder,
    private val item: SelectableItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.binding.radioButton.let { radioButton ->
            val index = adapter.options.indexOfFirst { it.sortingOrder == adapter.selectedItem?.sortingOrder }
            radioButton.isChecked = !radioButton.isChecked
            adapter.selectedItem = item
            adapter.notifyItemChanged(index)
        }
        adapter.clickDebouncer.schedule()
    }
}
