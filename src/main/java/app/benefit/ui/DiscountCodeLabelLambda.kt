/*
 * Row content for a campaign that shows a small text button labelled from similar_discount_label,
 * but only when the campaign has at least one discount code. Clicking it launches a coroutine in
 * the supplied scope that animates the scroll state back to the top. The scope must outlive the
 * click for the animation to finish.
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
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.benefit.dto.CampaignDto

internal class DiscountCodeLabelLambda(
    private val campaign: CampaignDto,
    private val scope: CoroutineScope,
    private val state: ScrollState,
) {
    @Composable
    operator fun invoke(p1: RowScope) {
        if (campaign.discountCodes.isNotEmpty()) {
            LabeledButton(
                text = stringResource(
                    id = R.string.similar_discount_label
                ),
                onClick = {
                    scope.launch { state.animateScrollTo(0) }
                }, type = ButtonType.TEXT_SMALL
            )
        }
    }
}
