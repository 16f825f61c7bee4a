/*
 * Ignores its argument and sets the view model's categories state to success with the captured
 * ids.
 */
package app.benefits

import app.deeplink.Resource

class SearchResultsApplier(
    private val _viewModel: BenefitsViewModel,
    private val _categoryIds: List<String>,
) : suspend (Any) -> Unit {
    override suspend operator fun invoke(it: Any) {
        _viewModel.categoriesState.value = Resource.Success(_categoryIds)
    }
}
