/*
 * Mirrors each published price range onto the price filter's header texts, slider thumbs and
 * formatted min and max inputs, and copies both bounds into the fragment's fields.
 */
package app.filter.listeners

import androidx.lifecycle.Observer

import app.deeplink.AppUtils

import no.talvevex.obosapp.models.zallatra.PriceRange
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment

class PriceRangeObserver(val fragment: ZallaTraFilterFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Needs a non-null PriceRange; anything else throws on this cast.
        val it = t as PriceRange
        // The label text is chosen by isAboveMax.
        fragment.binding?.priceFilterContainer?.let { binding ->
            binding.textView27.setText(
                if (it.isAboveMax) fragment.getString(2131952107)
                else fragment.getString(2131952127)
            )
            binding.filterHeader.setText(fragment.getString(2131952101))
            binding.rangeSliderWrapper.slider.setValues(
                listOf(
                        it.minPrice.toFloat(),
                        it.maxPrice.toFloat()
                )
            )
        }
        // The fragment fields are updated even when the binding is null, so later typing and focus
        // handling start from this range.
        fragment.minPrice = it.minPrice
        fragment.maxPrice = it.maxPrice
        fragment.binding?.priceFilterContainer?.let { binding ->
            binding.minPriceInput.setFormattedText(AppUtils.formatKroner(it.minPrice))
            binding.maxPriceInput.setFormattedText(AppUtils.formatKroner(it.maxPrice))
        }
    }
}
