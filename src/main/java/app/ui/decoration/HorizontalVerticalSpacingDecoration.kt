/*
 * Adds horizontalSpacing on both sides of every item, with vertical gaps that double at the list's
 * outer ends. Both values start at 0, so callers must set them before layout for any offset to
 * appear.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalVerticalSpacingDecoration : RecyclerView.ItemDecoration() {

    var horizontalSpacing = 0

    var verticalSpacing = 0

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
            // Integer math applies: verticalSpacing 5 gives the first item top 10 and bottom 7,
            // and later halves of 2.
            0 -> outRect.set(horizontalSpacing, verticalSpacing * 2, horizontalSpacing, (verticalSpacing * 1.5).toInt())
            adapterSize - 1 -> outRect.set(horizontalSpacing, verticalSpacing / 2, horizontalSpacing, verticalSpacing * 2)
            else -> outRect.set(horizontalSpacing, verticalSpacing / 2, horizontalSpacing, verticalSpacing / 2)
        }

    }

}
