/*
 * Handles clicks for two filter screens, chosen by the type code passed in. Code 0 resets the
 * project filter's view model to its defaults and filters again, code 1 clears focus from every
 * input of a sales-assignments filter dialog, and any other code does nothing.
 */
package app.filter.listeners

import android.view.View
import androidx.fragment.app.Fragment


import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment

/**
 * The type code must match the target's class: 0 needs a ZallaTraFilterFragment and 1 a
 * SalesAssignmentsFilterDialogFragment, or the cast in onClick throws.
 */
class FilterClickListener(private val type: Int, private val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as ZallaTraFilterFragment
                val viewModel = fragment.viewModel
                viewModel.resetEvent.emit(true)
                viewModel.selectedGroupFilters = listOf(viewModel.projectGroupFilter)
                viewModel.selectedSalesCardFilters = listOf(viewModel.salesCardFilter)
                viewModel.selectedSalesTypeFilter = viewModel.allTypesFilter
                viewModel.updateMinPrice(0L)
                viewModel.maxPrice = 10000000L
                // Both price bounds are set before publishing, so the published range carries 0
                // and 10,000,000 together.
                viewModel.publishPriceRange()
                viewModel.sortPreference = null
                viewModel.updateSelectedRegions(emptyList())
                viewModel.searchQuery = ""
                // Filtering runs last, after every selection has been reset.
                viewModel.doFilter()
            }

            1 -> {
                val fragment = target as SalesAssignmentsFilterDialogFragment
                val inputFields = fragment.lazyHelper.value
                for (input in inputFields) {
                    // Null entries are skipped.
                    input?.clearFocus()
                }
            }

            else -> Unit
        }
    }
}
