/*
 * Adds one benefit id to, or removes it from, the favorites in the view model's cached benefits
 * response, then publishes a fresh Success holding the copy; if no data is loaded, it does
 * nothing.
 */
package app.benefits

import app.deeplink.Resource
import app.deeplink.getDataOrNull
import kotlinx.coroutines.CoroutineScope

class UpdateStarredContinuation(
    val viewModel: BenefitsViewModel,
    val starred: Boolean,
    val benefitId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val benefitsResponse = viewModel.benefitsResponse.getDataOrNull()
        if (benefitsResponse != null) {
            val newFavorites = if (starred) {
                benefitsResponse.favorites + listOf(benefitId)
            } else {
                // Removal drops every copy of the id; for example, favorites [a, b, a] with a
                // unstarred become [b].
                benefitsResponse.favorites.filter { it != benefitId }
            }
            val newBenefitsResponse = benefitsResponse.copy(
                favorites = newFavorites
            )
            viewModel._benefitsResponse.value = Resource.Success(newBenefitsResponse)
        }
    }
}
