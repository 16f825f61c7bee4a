/*
 * Surrounds each item with spacing_extra_large on all sides, doubling the top of the first item
 * and the bottom of the last. Adjacent items meet at twice the spacing, which matches the doubled
 * outer ends. A single-item list takes only the first branch, so its bottom stays single.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import no.talvevex.obosapp.R

class UniformSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_extra_large)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        when (position) {
            0 -> {
                outRect.set(spacing, spacing * 2, spacing, spacing)
            }

            itemCount - 1 -> {
                outRect.set(spacing, spacing, spacing, spacing * 2)
            }

            else -> {
                outRect.set(spacing, spacing, spacing, spacing)
            }
        }
    }

}
