/*
 * Supplies row content for a partner screen. When the captured partner has at least one discount
 * code, it shows a small text button. Clicking that button launches a coroutine on the captured
 * scope that animates the captured scroll state back to the top.
 */
package app.benefit.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.ButtonType
import app.ui.components.LabeledButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.benefit.dto.PartnerDto

/**
 * Row content that shows a small text button when the partner has discount codes.
 */
class DiscountCodeTextLambda(
    private val block: PartnerDto,
    private val holder: CoroutineScope,
    private val viewModel: ScrollState
) {
    @Composable
    operator fun invoke(receiver: RowScope) {
        // An empty discount code list renders nothing in the row.
        if (block.discountCodes.isNotEmpty()) {
            LabeledButton(
                text = stringResource(2131951696),
                onClick = {
                    holder.launch { PartnerFragmentSuspendLambda(viewModel)() }
                },
                type = ButtonType.TEXT_SMALL
            )
        }
    }
}
