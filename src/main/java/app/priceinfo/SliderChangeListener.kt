package app.priceinfo

import com.google.android.material.slider.Slider

internal class SliderChangeListener(
    private val owner: PriceModelInfoAdapter,
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Every slider movement triggers a full rebind with the new percentage.
        owner.ownershipPercent = value.toDouble()
        owner.notifyDataSetChanged()
    }
}
