/*
 * Sends each query with the captured visibility to the benefit API, returning its strings.
 */
package app.benefits

class BenefitsSearchContinuation(val _viewModel: BenefitsViewModel, val _visibility: String) : suspend (String) -> List<String> {
    override suspend operator fun invoke(it: String): List<String> {
        return _viewModel.benefitService.benefitApi.searchBenefits(it, _visibility)
    }
}
