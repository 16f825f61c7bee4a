/*
 * Draws a BadgedBox whose badge comes from SelectedCountBadge for the view model and whose content
 * is the shared top bar badge content.
 */
package app.benefits

import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable

class BadgedBoxContent(private val viewModel: BenefitsViewModel) {
    @Composable
    operator fun invoke() {
        BadgedBox(
            badge = { with(SelectedCountBadge(viewModel)) { this@BadgedBox.invoke() } },
            content = BenefitsTopAppBarContents.badgeContent
        )
    }
}
