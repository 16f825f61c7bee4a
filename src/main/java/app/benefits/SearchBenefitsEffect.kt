package app.benefits

import app.deeplink.Resource.Placeholder
import app.deeplink.ResourceUtils

/**
 * Puts the search state back into a placeholder while keeping its current data.
 *
 * @param viewModel The benefits view model whose state is updated
 */
internal class SearchBenefitsEffect(
    private val viewModel: BenefitsViewModel
) {
    fun run() {
        val data = viewModel.categoriesState.value
        // Marks the search state as loading again without dropping the categories already shown.
        viewModel.categoriesState.value = Placeholder(ResourceUtils.getDataOrNull(data))
    }
}
