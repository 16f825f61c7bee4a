/*
 * Calls the benefit API's fetchEventContent with the given content and the bound item id, and
 * returns that suspend call's result.
 */
package app.benefits

private class FetchEventContentCoroutine(
    private val viewModel: BenefitsViewModel,
    private val itemId: String,
) {
    suspend operator fun invoke(content: String) = viewModel.benefitService.benefitApi.fetchEventContent(
        content,
        itemId
    )
}
