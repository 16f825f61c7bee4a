/*
 * Submits the contest answer as a no-argument function over the shared selection state. A
 * selection that is not Valid is turned into Error, keeping its answer. A Valid one is sent
 * asynchronously through the view model, which tracks progress in participateContestState.
 */
package app.benefit.ui

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsEvent
import app.benefits.BenefitsViewModel
import app.benefits.ContestParticipateHandler
import app.benefits.ParticipateContestSuspend
import app.deeplink.Resource
import app.deeplink.toHttpError
import no.talvevex.obosapp.api.benefit.dto.ContestDto
import no.talvevex.obosapp.api.benefit.dto.ParticipateContestRequest

class ContestSubmitAction(
    private val viewModel: BenefitsViewModel,
    private val onLogContest: (AnalyticsEvent, Array<Pair<String, String>>) -> Unit,
    private val contest: ContestDto,
    private val selectedAnswer: MutableState<AnswerState<ContestDto.AnswerDto>>,
) : () -> Unit {
    override fun invoke() {
        // Any status other than Valid, including the initial one, only marks the selection as
        // Error; no request is sent.
        if (selectedAnswer.value.status != AnswerState.Status.Valid) {
            selectedAnswer.value = AnswerState(
                selectedAnswer.value.answer,
                AnswerState.Status.Error
            )
        } else if (selectedAnswer.value.answer != null) {
            // A Valid status with a null answer does nothing; the null check guards the !! below.
            val request = ParticipateContestRequest(
                id = contest.id,
                answerKey = selectedAnswer.value.answer!!.key
            )
            // The Placeholder is set before the async call, so a loading state is in place before
            // the handler or the error lambda replaces it.
            viewModel.participateContestState.value = Resource.Placeholder()
            viewModel.runAsync(
                ParticipateContestSuspend(
                    viewModel = viewModel,
                    request = request
                ),
                ContestParticipateHandler(
                    contestDto = contest,
                    onLogContest = onLogContest,
                    viewModel = viewModel
                ),
                { e -> viewModel.participateContestState.value = Resource.Error(e.toHttpError()) }
            )
        }
    }

}
