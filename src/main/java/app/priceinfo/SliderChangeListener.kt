package app.priceinfo

import app.controls.ValueChangeListener
import com.google.android.material.slider.Slider

internal class SliderChangeListener(
    private val owner: PriceModelInfoAdapter,
) : ValueChangeListener<Slider> {
    override fun onValueChange(slider: Slider, value: Float) {
        // Every slider movement triggers a full rebind with the new percentage.
        owner.ownershipPercent = value.toDouble()
        owner.notifyDataSetChanged()
    }
}
