package prinotro

import android.view.View
import app.deeplink.containsDigit
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment

class MaxPriceFocusListener(private val fragment: SalesAssignmentsFilterDialogFragment) :
    View.OnFocusChangeListener {
    /**
     * When the maximum price input loses focus, stores the entered maximum price in
     * `toDate` and updates the price range. Input without digits resets `toDate` to
     * [Long.MAX_VALUE].
     *
     * @param v The view whose focus state changed.
     * @param hasFocus True if the view has focus, false otherwise.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val input = fragment.footerBinding?.maxPriceInput?.text?.toString()
        if (input != null &&
            !input.containsDigit()
        ) {
            // Digit-less input sets the widest bound. On focus loss it applies the range and
            // runs the debouncer before returning.
            fragment.toDate = Long.MAX_VALUE
            if (!hasFocus) {
                fragment.viewModel.setPriceRange(fragment.fromDate, fragment.toDate)
                fragment.debouncer.run()
            }
            return
        }
        // The parsed value is stored only when focus is lost.
        if (!hasFocus &&
            input != null
        ) {
            val digitsOnly = fragment.digitsFilter
            fragment.toDate = digitsOnly.replace(input, "").toLong()
            fragment.viewModel.setPriceRange(fragment.fromDate, fragment.toDate)
            // Unlike the minimum input, the maximum input also runs the debouncer.
            fragment.debouncer.run()
        }
    }
}
