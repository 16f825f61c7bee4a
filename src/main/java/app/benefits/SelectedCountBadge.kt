package app.benefits

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable

/**
 * Badge slot that reads the benefits state on each composition, so the count follows it.
 */
class SelectedCountBadge(private val viewModel: BenefitsViewModel) {
    @Composable
    operator fun BoxScope.invoke() {
        // The badge is only shown while the list has entries
        viewModel.selectedAreas.value.takeIf { it.isNotEmpty() }
            ?.let {
                // The count is drawn in the Badge's row scope from the non-empty list.
                Badge { with(BadgeCountContent(it)) { this@Badge.invoke() } }
            }
    }
}
