package app.benefits

import no.talvevex.obosapp.api.benefit.dto.ParticipateContestRequest
import no.talvevex.obosapp.models.UserParticipationContestDto

/**
 * Sends the member's answer; the invoke argument is the Authorization header value.
 */
class ParticipateContestSuspend(
    private val viewModel: BenefitsViewModel,
    private val request: ParticipateContestRequest,
) : suspend (String) -> UserParticipationContestDto {
    override suspend operator fun invoke(it: String): UserParticipationContestDto {
        return viewModel.benefitService.benefitApi.participateContest(it, request)
    }
}
