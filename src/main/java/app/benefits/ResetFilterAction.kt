/*
 * Resets the category filter. It gives a long-press haptic, moves the selected tab back to index
 * 0, and clears the view model's category by passing null.
 */
package app.benefits

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class ResetFilterAction(
    private val hapticFeedback: HapticFeedback,
    private val viewModel: BenefitsViewModel,
    private val selectedTabIndexDelegate: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        selectedTabIndexDelegate.value = 0
        viewModel.updateCategory(null)
    }
}
