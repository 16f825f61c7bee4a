package app.talvavio

import androidx.annotation.StringRes
import no.talvevex.obosapp.R

/**
 * Sort orders of the project list, in the order the sort sheet lists them.
 */
enum class SortingOrder(@StringRes val labelRes: Int) {
    FEATURED(R.string.sorting_order_featured),
    PRESALE(R.string.sorting_order_presale),
    CONSTRUCTION(R.string.sorting_order_construction),
    DISTANCE(R.string.sorting_order_distance),
}
