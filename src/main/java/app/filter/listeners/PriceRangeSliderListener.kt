/*
 * Turns slider movement into a rounded price range on the view model and schedules filtering
 * through the fragment's debouncer.
 */
package app.filter.listeners

import com.google.android.material.slider.RangeSlider
import kotlin.math.roundToLong

import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment

class PriceRangeSliderListener(private val fragment: ZallaTraFilterFragment) : RangeSlider.OnChangeListener {
    override fun onValueChange(rangeSlider: RangeSlider, value: Float, fromUser: Boolean) {
        val viewModel = fragment.viewModel
        // Both thumbs are read from the slider; the value and fromUser parameters are not
        // consulted.
        val start = rangeSlider.values.first().toLong()
        val end = rangeSlider.values.last().toLong()
        // Rounds to the nearest 100,000 with ties going up: 1,249,999 gives 1,200,000 and
        // 1,250,000 gives 1,300,000. Only the max is capped, so 10,400,000 becomes 10,000,000.
        viewModel.updateMinPrice((start.toDouble() / 100000).roundToLong() * 100000L)
        val max = (end.toDouble() / 100000).roundToLong() * 100000L
        viewModel.maxPrice = if (max > 10000000L) 10000000L else max
        viewModel.publishPriceRange()
        fragment.debouncer.trigger()
    }
}
