/*
 * Sets only vertical offsets: full spacing above the first item and below the last, and half
 * spacing on each inner side, so neighbours end up one spacing apart. Odd values lose a pixel: 15
 * gives inner gaps of 7 + 7 = 14.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import no.talvevex.obosapp.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterSize = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        when(position) {
            0 -> outRect.set(0, spacing, 0, spacing / 2)
            adapterSize - 1 -> outRect.set(0, spacing / 2, 0, spacing)
            else -> outRect.set(0, spacing / 2, 0, spacing / 2)
        }

    }
}
