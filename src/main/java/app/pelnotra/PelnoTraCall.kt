/*
 * Sends the confirmation request for the given string through the view model's person repository.
 */
package app.pelnotra

class PelnoTraCall(
    private val viewModel: PelnoTraViewModel
) {
    suspend operator fun invoke(contactInfo: String) = viewModel.personService.pelnoTra(contactInfo)
}
