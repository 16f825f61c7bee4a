package app.benefits

import androidx.compose.runtime.MutableState
import app.haptics.HapticFeedbackHandler

class ResetFilterAction(
    private val hapticFeedback: HapticFeedbackHandler,
    private val viewModel: BenefitsViewModel,
    private val selectedTabIndexDelegate: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        hapticFeedback.performHapticFeedback()
        // Index 0 is the pinned tab, which pairs with a null category.
        selectedTabIndexDelegate.value = 0
        viewModel.updateCategory(null)
    }
}
