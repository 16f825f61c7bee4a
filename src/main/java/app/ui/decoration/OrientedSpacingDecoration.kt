/*
 * Offsets items along one axis, chosen by vertical, using a dimension resource and its double.
 * Vertical lists get a doubled top on the first item and a doubled bottom on middle items.
 * Horizontal lists get a doubled left on the first item and a doubled right on the last. A single
 * item takes the position-0 branch.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class OrientedSpacingDecoration(
    context: Context,
    @DimenRes spacingId: Int,
    val vertical: Boolean
) : RecyclerView.ItemDecoration() {
    val spacing = context.resources.getDimensionPixelSize(spacingId)
    val doubleSpacing = spacing * 2

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // This holds the last index, not the count; with no adapter it is -1.
        val itemCount = (parent.adapter?.itemCount ?: 0) - 1
        if (vertical) {
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.set(0, doubleSpacing, 0, spacing)
                }

                itemCount -> {
                    outRect.set(0, spacing, 0, spacing)
                }

                else -> {
                    outRect.set(0, spacing, 0, doubleSpacing)
                }
            }
        } else {
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.set(doubleSpacing, 0, spacing, 0)
                }

                itemCount -> {
                    outRect.set(0, 0, doubleSpacing, 0)
                }

                else -> {
                    outRect.set(0, 0, spacing, 0)
                }
            }
        }
    }
}
