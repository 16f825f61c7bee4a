/*
 * Copies the slider's lowest and highest values into the view model as the minimum and maximum
 * prices, then refreshes the filter state and triggers the debounced search.
 */
package app.bridedex

import com.google.android.material.slider.RangeSlider
import kotlin.math.roundToLong
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

class PriceRangeSliderListener(
    private val fragment: HousingFilterFragment,
) : RangeSlider.OnChangeListener {
    override fun onValueChange(rangeSlider: RangeSlider, value: Float, fromUser: Boolean) {
        val viewModel = fragment.viewModel
        val minValue = rangeSlider.values.first().toLong()
        val maxValue = rangeSlider.values.last().toLong()

        // Prices are rounded to whole steps of 100 000
        val step = 100000L.toDouble()
        // For example, 1 250 000 gives 12.5, which roundToLong rounds up to 13, so 1 300 000 is
        // stored. Likewise 1 234 567 gives 12.34567, which rounds to 12 and stores 1 200 000.
        viewModel.setMinPrice((minValue / step).roundToLong() * 100000L)
        viewModel.setMaxPrice((maxValue / step).roundToLong() * 100000L)
        // Both bounds are stored before updateFilterState runs.
        viewModel.updateFilterState()
        fragment.searchDebouncer.trigger()
    }
}
