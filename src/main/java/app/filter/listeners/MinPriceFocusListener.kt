/*
 * Sets the fragment's minimum price from its text input on focus changes and passes the range to
 * the view model when focus is lost.
 */
package app.filter.listeners

import android.view.View

import app.deeplink.AppUtils

import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment

class MinPriceFocusListener(private val fragment: ZallaTraFilterFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val text = fragment.includeBinding?.minPriceInput?.text
        if (text != null && !AppUtils.containsDigit(text.toString())) {
            // Digit-free text resets only the fragment field, whether focus is gained or lost; the
            // view model keeps its previous minimum.
            fragment.minPrice = 0
        } else if (!hasFocus && text != null) {
            fragment.minPrice = fragment.digitsFilter.replace(text.toString(), "").toLong()
            fragment.viewModel.setPriceRange(fragment.minPrice, fragment.maxPrice)
        }
    }
}
