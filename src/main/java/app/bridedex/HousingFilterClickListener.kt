/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 removes focus from each price input
 * in the fragment's lazyAdapter and skips null entries. Any other kind dismisses the target as a
 * BottomSheetDialog.
 */
package app.bridedex

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

class HousingFilterClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as HousingFilterFragment
                val priceInputs = fragment.lazyAdapter.value
                for (input in priceInputs) {
                    input?.clearFocus()
                }
                return
            }
            else -> {
                (target as BottomSheetDialog).dismiss()
                return
            }
        }
    }
}
