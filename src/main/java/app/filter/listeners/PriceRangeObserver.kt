package app.filter.listeners

import androidx.lifecycle.Observer

import app.collections.CollectionHelpers
import app.deeplink.AppUtils

import no.talvevex.obosapp.models.zallatra.PriceRange
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment

class PriceRangeObserver(val fragment: ZallaTraFilterFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Non-null cast, so a null or non-PriceRange emission throws.
        val it = t as PriceRange
        fragment.binding?.priceFilter?.let { binding ->
            binding.valueText?.setText(
                if (it.isAboveMax) fragment.P(2131952107)
                else fragment.P(2131952127)
            )
            binding.titleText?.setText(fragment.P(2131952101))
            // Values are set as min then max floats. A float holds whole numbers exactly only up
            // to 16,777,216.
            binding.rangeSlider?.slider?.setValues(
                CollectionHelpers.asList(
                    arrayOf(
                        it.minPrice.toFloat(),
                        it.maxPrice.toFloat()
                    )
                )
            )
        }
        // Kept on the fragment so each focus listener can send the other bound to setPriceRange.
        fragment.minPrice = it.minPrice
        fragment.maxPrice = it.maxPrice
        fragment.binding?.priceFilter?.let { binding ->
            binding.minPriceInput?.setFormattedText(AppUtils.formatKroner(it.minPrice))
            binding.maxPriceInput?.setFormattedText(AppUtils.formatKroner(it.maxPrice))
        }
    }
}
