/*
 * Sends an e-mail change through the person API, wrapping the address in UpdateEmailBody and
 * passing the id token supplied at invocation.
 */
package app.person

import no.talvevex.obosapp.api.person.dto.UpdateEmailBody

class UpdateEmailRequest(private val viewModel: PersonViewModel, private val email: String) {
    suspend operator fun invoke(idToken: String) = with(viewModel) {
        privateCustomerService.personApi.updateEmail(
            idToken,
            UpdateEmailBody(UpdateEmailBody.Email(email))
        )
    }
}
