/*
 * Passes its string argument and the captured starred list to the member API's
 * toggleBenefitStarred, returning the result.
 */
package app.benefits

import no.talvevex.obosapp.models.StarredBenefitDto

class ToggleStarredContinuation(
    private val _viewModel: BenefitsViewModel,
    private val _starredBenefits: List<StarredBenefitDto>
) : suspend (String) -> Any? {
    override suspend operator fun invoke(it: String): Any? {
        return _viewModel.benefitService.medlemApi.toggleBenefitStarred(it, _starredBenefits)
    }
}
