/*
 * Ignores its argument and sets the categories state to an HTTP error converted from the captured
 * exception.
 */
package app.benefits

import app.deeplink.Resource
import app.deeplink.toHttpError

class SearchErrorApplier(
    private val _viewModel: BenefitsViewModel,
    private val _error: Exception,
) : suspend (Any) -> Unit {
    override suspend operator fun invoke(it: Any) {
        _viewModel.categoriesState.value = Resource.Error(_error.toHttpError())
    }
}
