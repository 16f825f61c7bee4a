/*
 * Commits the maximum price from its text input to the view model when the input loses focus, then
 * triggers the fragment's debouncer and hides the soft keyboard.
 */
package app.filter.listeners

import android.view.View

import app.deeplink.AppUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment

class MaxPriceFocusListener(private val fragment: ZallaTraFilterFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Null text, or text with digits while focus is being gained, leaves everything unchanged.
        val text = fragment.includeBinding?.maxPriceInput?.text
        // Text with no digits means no upper bound. Max becomes Long.MAX_VALUE, and on focus loss
        // the range is applied and filtering goes through the debouncer.
        if (text != null && !AppUtils.containsDigit(text.toString())) {
            fragment.maxPrice = Long.MAX_VALUE
            if (!hasFocus) {
                fragment.viewModel.setPriceRange(fragment.minPrice, fragment.maxPrice)
                fragment.debouncer.trigger()
            }
        } else if (!hasFocus && text != null) {
            // The text left after removing digitsFilter matches is parsed as a Long.
            fragment.maxPrice = fragment.digitsFilter.replace(text.toString(), "").toLong()
            fragment.viewModel.setPriceRange(fragment.minPrice, fragment.maxPrice)
            fragment.debouncer.trigger()
            // The keyboard is hidden only in this branch, not after a digit-free commit.
            v?.let { ContextCompat.getSystemService(it.context, InputMethodManager::class.java)?.hideSoftInputFromWindow(it.windowToken, 0) }
        }
    }
}
