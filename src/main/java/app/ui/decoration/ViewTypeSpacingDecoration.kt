package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing decoration which uses different spacing for one type of view and another type of view.
 *
 * Double spacing above the first item. Items of view type 1 get no bottom spacing,
 * other items get double spacing below the last item.
 */
class ViewTypeSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * Pixels set by the owner before layout. The default 0 gives zero offsets.
     */
    var spacing = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Requires an attached adapter; `!!` throws otherwise, unlike the null-safe itemCount
        // lookup below.
        when (parent.adapter!!.getItemViewType(position)) {
            // Type 1 items have no bottom offset, so only the next item's top separates them. With
            // spacing 8 the gap below is 8, against 16 between two other items.
            1 -> {
                when (position) {
                    0 -> outRect.set(spacing, spacing * 2, spacing, 0)
                    else -> outRect.set(spacing, spacing, spacing, 0)
                }
            }

            else -> {
                val adapterSize = parent.adapter?.itemCount ?: 0
                when {
                    position == 0 -> outRect.set(spacing, spacing * 2, spacing, spacing)
                    adapterSize > 1 && position == adapterSize - 1 -> outRect.set(spacing, spacing, spacing, spacing * 2)
                    else -> outRect.set(spacing, spacing, spacing, spacing)
                }
            }
        }
    }

}
