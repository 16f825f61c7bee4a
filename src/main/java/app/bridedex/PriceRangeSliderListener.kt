package app.bridedex

import T7.w_2
import a6.a_2
import com.google.android.material.slider.RangeSlider
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

class PriceRangeSliderListener(
    private val fragment: HousingFilterFragment,
) : a_2<RangeSlider> {
    override fun a(rangeSlider: RangeSlider, value: Float) {
        val viewModel = fragment.viewModel
        val minValue = w_2.J(rangeSlider.values).toLong()
        val maxValue = w_2.S(rangeSlider.values).toLong()

        // Prices are rounded to whole steps of 100 000
        val step = 100000L.toDouble()
        // Dividing by a Double keeps the fraction, e.g. 1 250 000 / 100 000 = 12.5; the result is
        // scaled back by 100 000.
        viewModel.setMinPrice(h8.a_2.a(minValue / step) * 100000L)
        viewModel.setMaxPrice(h8.a_2.a(maxValue / step) * 100000L)
        // Both bounds are stored before onFilterChanged runs.
        viewModel.onFilterChanged()
        fragment.searchDebouncer.trigger()
    }
}
