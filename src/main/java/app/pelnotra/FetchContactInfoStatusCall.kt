/*
 * Asks the view model's person repository for the verification status of the given string.
 */
package app.pelnotra

class FetchContactInfoStatusCall(
    private val viewModel: PelnoTraViewModel
) {
    suspend operator fun invoke(contactInfo: String) =
        viewModel.personService.getPelnoTraStatus(contactInfo)
}
