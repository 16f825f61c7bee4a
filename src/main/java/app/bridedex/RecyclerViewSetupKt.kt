/*
 * Sets up a RecyclerView as a horizontal, non-reversed chip row. It attaches the adapter, clears
 * any view animation, and adds spacing_4x gaps between items along the horizontal axis.
 */
package app.bridedex

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filterchips.FilterChipAdapter
import app.ui.decoration.OrientedSpacingDecoration
import no.talvevex.obosapp.R

infix fun RecyclerView.setUpHorizontalList(adapter: FilterChipAdapter) {
    setAdapter(adapter)
    setAnimation(null)
    setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
    addItemDecoration(
        OrientedSpacingDecoration(
            context,
            R.dimen.spacing_4x,
            vertical = false,
        ),
    )
}
