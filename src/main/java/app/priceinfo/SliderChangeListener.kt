package app.priceinfo

import com.google.android.material.slider.Slider
import kotlin.math.abs

/**
 * Moves the chosen part-ownership share with the slider. The slider is continuous, so the value
 * snaps to the nearest share the unit is offered with; the cards then rebind with that share.
 */
internal class SliderChangeListener(
    private val owner: PriceModelInfoAdapter,
    private val shares: List<Double>,
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser || shares.isEmpty()) return
        val nearest = shares.minBy { abs(it - value) }
        if (owner.ownershipPercent == nearest) return
        owner.ownershipPercent = nearest
        owner.notifyDataSetChanged()
    }
}
