package app.bridedex

import android.view.View
import app.deeplink.AppUtils
import app.extensions.applyPriceFilter
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

class MaxPriceFocusListener(
    val fragment: HousingFilterFragment,
) : View.OnFocusChangeListener {
    /**
     * Runs on both focus gain and focus loss.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val text = fragment.filterBinding?.maxPriceInput?.text
        when {
            // Text without digits means no upper bound. On focus loss the 10,000,000 cap is
            // applied and the search runs.
            text != null && !AppUtils.containsDigit(text) -> {
                fragment.maxPrice = 10000000L
                if (!hasFocus) {
                    fragment.viewModel.setPriceRange(null, fragment.maxPrice)
                    fragment.searchDebouncer.run()
                }
            }

            // The entered price is applied once the field loses focus
            !hasFocus && text != null -> {
                // The digits are parsed only on focus loss. Only the maximum is passed to
                // setPriceRange, and the minimum is null.
                fragment.maxPrice = fragment.numberFromTextRegex.replace(text, "").toLong()
                fragment.viewModel.setPriceRange(null, fragment.maxPrice)
                fragment.searchDebouncer.run()
                applyPriceFilter(fragment)
            }
        }
    }
}
