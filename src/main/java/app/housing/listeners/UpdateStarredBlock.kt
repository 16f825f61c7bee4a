package app.housing.listeners

import no.talvevex.obosapp.models.StarredDto
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel

/**
 * The follow/unfollow request of an ad: sends the starred list with the member's token.
 */
class UpdateStarredBlock(
    val viewModel: HousingAdViewModel,
    val starred: List<StarredDto>,
) : suspend (String) -> Any? {
    override suspend fun invoke(token: String): Any? =
        viewModel.preemptionService.toggleHousingAdStarred(token, starred)
}
