/*
 * Binds a lazy item scope, a benefit item and a click handler so the row can later be drawn by one
 * argument-free composable call.
 */
package app.benefits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

internal class BenefitItemRowLambda(
    private val scope: LazyItemScope,
    private val item: BenefitListItemDto,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        scope.renderBenefitListItem(item, onClick)
    }
}
