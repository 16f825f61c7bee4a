/*
 * Shows RegionFilterSheet composed with the stored flag, view model and close callback.
 */
package app.benefits

import androidx.compose.runtime.Composable

class ContentWrapper(
    private val flag: Boolean,
    private val viewModel: BenefitsViewModel,
    private val onClose: () -> Unit
) {
    @Composable
    operator fun invoke() {
        RegionFilterSheet(flag, viewModel, onClose)
    }
}
