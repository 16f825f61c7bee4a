package prinotro

import android.view.View
import app.deeplink.containsDigit
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment

class MinPriceFocusListener(private val fragment: SalesAssignmentsFilterDialogFragment) :
    View.OnFocusChangeListener {
    /**
     * When the minimum price input loses focus, stores the entered minimum price in
     * `fromDate` and updates the price range. Input without digits resets `fromDate` to 0.
     *
     * @param v The view whose focus state changed.
     * @param hasFocus True if the view has focus, false otherwise.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // A missing binding or input leaves the state unchanged.
        val input = fragment.footerBinding?.minPriceInput?.text?.toString()
        // This runs whatever the focus, so it also resets on gaining focus. It returns without
        // calling setPriceRange.
        if (input != null &&
            !input.containsDigit()
        ) {
            fragment.fromDate = 0
            return
        }
        if (!hasFocus &&
            input != null
        ) {
            val digitsOnly = fragment.digitsFilter
            // toLong throws NumberFormatException if what remains is not a valid Long.
            fragment.fromDate = digitsOnly.replace(input, "").toLong()
            // Both bounds are passed, so the stored maximum is kept.
            fragment.viewModel.setPriceRange(fragment.fromDate, fragment.toDate)
        }
    }
}
