package prinotro

import com.google.android.material.slider.RangeSlider
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment
import kotlin.math.roundToLong

/**
 * Updates the minimum and maximum prices when the price slider's values change.
 * Both prices are rounded to the nearest 100000 and the maximum is capped at 10000000.
 */
class PriceSliderListener(private val fragment: SalesAssignmentsFilterDialogFragment) :
    RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        val viewModel = this.fragment.viewModel
        // The first value is the lower thumb and the last value is the upper thumb.
        val values = slider.values
        val sliderMin = values.first().toLong()
        val sliderMaxValue = values.last().toLong()
        // toLong drops the fraction, then roundToLong rounds ties upwards. For example, 1234567
        // becomes 1200000 and 1250000 becomes 1300000.
        viewModel.minPrice = (sliderMin / 100000.0).roundToLong() * 100000L
        val sliderMax = (sliderMaxValue / 100000.0).roundToLong() * 100000L
        // Only the maximum is capped; the minimum is not.
        viewModel.maxPrice = if (sliderMax > 10000000L) {
            10000000L
        } else {
            sliderMax
        }
        viewModel.emitPriceRange()
        fragment.debouncer.run()
    }
}
