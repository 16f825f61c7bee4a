/*
 * When the user takes part, the contest event is logged twice, once to the amplitude tracker and
 * once through the passed logger. After that, participateContest is launched and
 * participateContestState is marked as success.
 */
package app.benefits

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.BenefitAnalytics
import app.analytics.BenefitAnalytics.logContestEvent
import app.deeplink.Resource
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.benefit.dto.ContestDto
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.models.UserParticipationContestDto

class ContestParticipateHandler(
    private val contestDto: ContestDto,
    private val onLogContest: (AnalyticsEvent, Array<Pair<AnalyticsParam, String>>) -> Unit,
    private val viewModel: BenefitsViewModel
) : (UserParticipationContestDto) -> Unit {
    override fun invoke(userParticipationContestDto: UserParticipationContestDto) {
        logContestEvent(
            ObosMedlemApplication.amplitude,
            BenefitAnalytics.Event.ParticipateContest,
            contestDto,
            emptyMap()
        )
        // The passed logger gets no extra parameters.
        onLogContest(AnalyticsEvent.CONTEST_PARTICIPATE, emptyArray())
        viewModel.viewModelScope.launch {
            viewModel.participateContest(contestDto, userParticipationContestDto)
        }
        // Success is set without waiting for the launched participateContest call, so the state
        // does not reflect whether that call fails.
        viewModel.participateContestState.value = Resource.Success(Unit)
    }
}
