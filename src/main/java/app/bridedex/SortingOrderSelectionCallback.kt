package app.bridedex

import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

/** Selection handler of the filter screen's sorting-order chips, selected by [caseIndex]. */
class SortingOrderSelectionCallback(
    val caseIndex: Int,
    val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (caseIndex) {
            else -> {
                val fragment = target as HousingFilterFragment
                // As with the room and building-type chips: the choice is copied to the view model
                // before the debounced search runs.
                fragment.viewModel.sortingChips = fragment.sortingOrderExpanded.getValue()
                fragment.searchDebouncer.run()
                Unit
            }
        }
}
