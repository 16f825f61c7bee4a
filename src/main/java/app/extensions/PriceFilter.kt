package app.extensions

import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

/**
 * Publishes the filter's price state again once a typed price is applied, so the slider and both
 * inputs show the range the view model kept.
 */
fun applyPriceFilter(fragment: HousingFilterFragment) {
    fragment.viewModel.updateFilterState()
}
