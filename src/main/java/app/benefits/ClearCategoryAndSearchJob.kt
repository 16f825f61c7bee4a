/*
 * Resets the benefits view model's area and category selections and marks the categories state as
 * loading.
 */
package app.benefits

import app.deeplink.Resource

internal suspend fun clearCategoryAndSearchJob(viewModel: BenefitsViewModel) {
    viewModel.selectedAreas.value = emptyList()
    viewModel.selectedCategory.value = null
    viewModel.categoriesState.value = Resource.Loading
}
