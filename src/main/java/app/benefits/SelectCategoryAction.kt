/*
 * Handles a tap on a category tab. It gives a long-press haptic, stores the tab index and sets the
 * view model's category, then tracks a select-category event with the category name as its title.
 */
package app.benefits

import app.analytics.AmplitudeTracker
import app.analytics.BenefitAnalytics
import app.analytics.Analytics
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.runtime.MutableState
import no.talvevex.obosapp.models.benefit.IdAndNameDto

class SelectCategoryAction(
    private val hapticFeedback: HapticFeedback,
    private val index: Int,
    private val viewModel: BenefitsViewModel,
    private val idAndNameDto: IdAndNameDto,
    private val amplitude: AmplitudeTracker,
    private val selectedTabIndexDelegate: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        // The tab index and category are set together, which keeps the tab styling and the filter
        // in step; ResetFilterAction undoes both with index 0 and null.
        selectedTabIndexDelegate.value = index
        viewModel.updateCategory(idAndNameDto)
        Analytics.track(
            amplitude,
            BenefitAnalytics.Event.SelectCategory,
            mapOf(
                BenefitAnalytics.Param.Title to idAndNameDto.name
            )
        )
    }
}
