package app.benefit.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsEvent
import app.benefits.BenefitsViewModel
import app.deeplink.Resource
import app.deeplink.errorMessageOf
import app.ui.components.ButtonAlign
import app.ui.components.ButtonTone
import app.ui.components.InfoboxStyle
import app.ui.components.InfoboxWithDescription
import app.ui.components.LabeledButton
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.benefit.dto.ContestDto

/**
 * The send part of the contest form: the error of the last attempt, if any, and the send button,
 * which shows progress and is disabled while the answer is being sent.
 */
@Composable
fun ContestAnswerCardContent(
    viewModel: BenefitsViewModel,
    selectedAnswer: MutableState<AnswerState<ContestDto.AnswerDto>>,
    contest: ContestDto,
    onLogContest: (AnalyticsEvent, Array<Pair<String, String>>) -> Unit,
) {
    val state = viewModel.participateContestState.value
    Column(modifier = Modifier.padding(16.dp)) {
        state.errorMessageOf()?.let { message ->
            InfoboxWithDescription(
                modifier = Modifier.fillMaxWidth(),
                style = InfoboxStyle.Critical,
                description = message,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        LabeledButton(
            text = stringResource(R.string.send),
            onClick = ContestSubmitAction(viewModel, onLogContest, contest, selectedAnswer),
            align = ButtonAlign.FULL_WIDTH,
            tone = ButtonTone.DARK,
            enabled = state !is Resource.Placeholder,
            loading = state is Resource.Placeholder,
        )
    }
}
