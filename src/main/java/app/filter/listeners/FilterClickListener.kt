package app.filter.listeners

import android.view.View
import androidx.fragment.app.Fragment

import app.util.CollectionUtils
import app.common.Lists
import app.onboarding.OnboardingFragment

import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment

/**
 * type selects both the behavior and the required fragment class. A mismatched target throws
 * ClassCastException on click.
 */
class FilterClickListener(private val type: Int, private val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as ZallaTraFilterFragment
                val viewModel = fragment.viewModel
                viewModel.resetEvent.emit(true)
                viewModel.selectedGroupFilters = Lists.copyOf(viewModel.projectGroupFilter)
                viewModel.selectedSalesCardFilters = Lists.copyOf(viewModel.salesCardFilter)
                viewModel.selectedSalesTypeFilter = viewModel.salesTypeFilters
                // Resets the price range to 0 to 10,000,000, the same ceiling the slider clamps
                // to. Publish only after both ends are set.
                viewModel.setMinPrice(0L)
                viewModel.maxPrice = 10000000L
                viewModel.publishPriceRange()
                viewModel.sortPreference = null
                viewModel.setSelectedFilters(CollectionUtils.EMPTY)
                viewModel.searchQuery = ""
                // Filtering runs last, so it sees every reset field.
                viewModel.doFilter()
            }

            1 -> {
                val fragment = target as SalesAssignmentsFilterDialogFragment
                val inputFields = fragment.lazyHelper.value
                for (input in inputFields) {
                    input?.clearFocus()
                }
            }

            else -> {
                val fragment = target as OnboardingFragment
                // The callback fires at exactly tapLimit and the count restarts, so it fires again
                // every tapLimit taps.
                fragment.tapCount += 1
                if (fragment.tapCount == fragment.tapLimit) {
                    fragment.listener?.onTapLimitReached()
                    fragment.tapCount = 0
                }
            }
        }
    }
}
