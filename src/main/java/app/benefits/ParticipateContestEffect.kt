package app.benefits

import app.deeplink.Resource
import no.talvevex.obosapp.api.benefit.dto.ContestDto
import no.talvevex.obosapp.models.UserParticipationContestDto

/**
 * Stores the contest together with the user's participation in the view model's contest cache.
 *
 * @param viewModel The benefits view model whose contest cache is updated
 * @param contest The contest the user participates in
 * @param participation The user's participation in the contest
 */
internal class ParticipateContestEffect(
    private val viewModel: BenefitsViewModel,
    private val contest: ContestDto,
    private val participation: UserParticipationContestDto,
) {
    fun run() {
        // Overwrites any earlier cache entry for the same contest id. Readers then see the contest
        // with this participation as a success.
        viewModel.contestCache[contest.id] = Resource.Success(
            contest.copy(userAnswer = participation)
        )
    }
}
