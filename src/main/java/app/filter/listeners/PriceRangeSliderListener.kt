package app.filter.listeners

import app.collections.FirstValueHelper
import app.slider.SliderChangeListener
import app.pricing.PriceRounding

import com.google.android.material.slider.RangeSlider

import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment

class PriceRangeSliderListener(private val fragment: ZallaTraFilterFragment) : SliderChangeListener {
    override fun onSliderChange(slider: Any, value: Float) {
        val rangeSlider = slider as RangeSlider
        val viewModel = fragment.viewModel
        val start = FirstValueHelper.first(rangeSlider.values).toFloat().toLong()
        val end = FirstValueHelper.last(rangeSlider.values).toFloat().toLong()
        // Dividing by 100,000, rounding and multiplying back snaps each end to a 100,000 step.
        viewModel.setMinPrice(PriceRounding.round(start.toDouble() / 100000) * 100000L)
        val max = PriceRounding.round(end.toDouble() / 100000) * 100000L
        // Max is capped at 10,000,000, matching the reset value in FilterClickListener.
        viewModel.maxPrice = if (max > 10000000L) 10000000L else max
        viewModel.publishPriceRange()
        // Goes through the debouncer so a drag doesn't refilter on every change.
        fragment.debouncer.trigger()
    }
}
