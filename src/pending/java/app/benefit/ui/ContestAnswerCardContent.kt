/*
 * Fills a contest card with an optional error box and a send button, both driven by the view
 * model's current state. An error message from that state shows a critical infobox above the
 * button. While the state is a Placeholder, the button is disabled and shows loading. Pressing it
 * runs ContestSubmitAction with the view model, logger, contest and shared answer state.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsEvent
import app.benefits.BenefitsViewModel
import app.resources.stringResource
import app.ui.components.ButtonAlign
import app.ui.components.ButtonTone
import app.ui.components.InfoboxWithDescription
import app.ui.components.LabeledButton
import app.ui.components.InfoboxTone
import app.deeplink.Resource.Placeholder
import app.deeplink.errorMessageOf
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.benefit.dto.ContestDto

class ContestAnswerCardContent(
    private val viewModel: BenefitsViewModel,
    private val logger: (AnalyticsEvent, Array<Pair<String, String>>) -> Unit,
    private val contest: ContestDto,
    private val answerState: MutableState<FormField<ContestDto.AnswerDto>>,
) : (ColumnScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        `$this$Card`: ColumnScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // When $changed masked with 0x51 equals 0x10 and the composer reports it may skip, the
        // previous content is kept and nothing below runs.
        if (`$changed` and 0x51 == 0x10 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            Column(
                modifier = Modifier.padding(16.dp)
                    ,
            ) {
                // The infobox and its 16dp spacer appear only when errorMessageOf returns a
                // non-null message for the current state.
                viewModel.state.value.errorMessageOf()?.let { message ->
                    InfoboxWithDescription(
                        modifier = Modifier.fillMaxWidth(),
                        iconRes = 0,
                        tone = InfoboxTone.Critical,
                        text = message
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                LabeledButton(
                    text = stringResource(R.string.send),
                    onClick = ContestSubmitAction(viewModel, logger, contest, answerState),
                    align = ButtonAlign.FULL_WIDTH,
                    tone = ButtonTone.DARK,
                    enabled = !(viewModel.state.value is Placeholder),
                    loading = viewModel.state.value is Placeholder
                )
            }
        }
    }
}
