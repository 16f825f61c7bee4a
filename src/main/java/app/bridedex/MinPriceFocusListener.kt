package app.bridedex

import android.view.View
import app.deeplink.AppUtils
import app.extensions.applyPriceFilter
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

class MinPriceFocusListener(
    val fragment: HousingFilterFragment,
) : View.OnFocusChangeListener {
    /**
     * Runs on both focus gain and focus loss.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val text = fragment.filterBinding?.minPriceInput?.text
        when {
            // Text without digits, once the field loses the focus, means no lower bound: it is
            // applied and the search runs.
            text != null && !AppUtils.containsDigit(text) && !hasFocus -> {
                fragment.minPrice = 0L
                fragment.viewModel.setPriceRange(fragment.minPrice, null)
                fragment.searchDebouncer.run()
            }

            // Text without digits only resets the price. The view model and search are not
            // updated.
            text != null && !AppUtils.containsDigit(text) -> {
                fragment.minPrice = 0L
            }

            // The entered price is applied once the field loses focus
            !hasFocus && text != null -> {
                // The digits are parsed only on focus loss. Only the minimum is passed to
                // setPriceRange, and the maximum is null.
                fragment.minPrice = fragment.numberFromTextRegex.replace(text, "").toLong()
                fragment.viewModel.setPriceRange(fragment.minPrice, null)
                fragment.searchDebouncer.run()
                applyPriceFilter(fragment)
            }
        }
    }
}
