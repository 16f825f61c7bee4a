/*
 * Draws a drawable divider under every attached RecyclerView child, and one more above the child
 * at layout position 0, inset from both sides by a dimension. getItemOffsets sets each item's
 * bottom, and the first item's top, to the divider's intrinsic height. onDraw paints into those
 * same bands, so the two methods must pick the same positions. When the drawable cannot be loaded,
 * both let blocks are skipped and nothing is drawn.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import no.talvevex.obosapp.R

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.horizontal_divider_24)
    val dividerInset = context.resources.getDimensionPixelOffset(R.dimen.divider_inset)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        divider?.let {
            val dividerHeight = it.intrinsicHeight
            // Top space is reserved only for layout position 0, matching the extra divider drawn
            // in onDraw.
            outRect.top = if (parent.getChildLayoutPosition(view) == 0) dividerHeight else 0
            outRect.bottom = dividerHeight
        }
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        divider?.let {
            val left = dividerInset
            val right = parent.width - dividerInset

            val childCount = parent.childCount
            // One drawable is reused for every band, so each draw must follow its own setBounds
            // call.
            for (i in 0..<childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildLayoutPosition(child)
                val top = child.bottom
                // Drawn starting at the child's bottom edge, in the reserved bottom offset. For
                // example, child bottom 200 and height 2 give bounds 200 to 202.
                val bottom = top + it.intrinsicHeight
                it.setBounds(left, top, right, bottom)
                it.draw(c)

                if (position == 0) {
                    // The extra divider sits just above the first child: with child top 100 and
                    // height 2 it spans 98 to 100.
                    val firstTop = child.top - it.intrinsicHeight
                    it.setBounds(left, firstTop, right, child.top)
                    it.draw(c)
                }
            }
        }
    }

}
