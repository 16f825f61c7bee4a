/*
 * Gives the first item full spacing on left, top and right with half below it. The last item gets
 * half above and full below, and every other item gets full spacing on all four sides. With
 * spacing 16, the first and second items end up 8 + 16 = 24 apart, and middle items 32.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import no.talvevex.obosapp.R

/**
 * Spacing decoration which adds spacing to the outside edges of the RecyclerView.
 */
class EdgeSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * This is lazy so that it reads spacing on first use, after construction; a plain initializer
     * here would refer to spacing before it is set.
     */
    val horizontalSpacing: Int by lazy { spacing }
    val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_edge)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapterSize = parent.adapter?.itemCount ?: 0

        when (position) {
            0 -> outRect.set(horizontalSpacing, horizontalSpacing, horizontalSpacing, spacing / 2)
            adapterSize - 1 -> outRect.set(horizontalSpacing, spacing / 2, horizontalSpacing, horizontalSpacing)
            else -> outRect.set(
                /* left = */ horizontalSpacing,
                /* top = */ spacing,
                /* right = */ horizontalSpacing,
                /* bottom = */ spacing
            )
        }

    }

}
