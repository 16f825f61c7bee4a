/*
 * Marks the benefits view model's categories state as loading, leaving selections unchanged.
 */
package app.benefits

import app.deeplink.Resource

internal suspend fun clearSearchJob(viewModel: BenefitsViewModel) {
    viewModel.categoriesState.value = Resource.Loading
}
