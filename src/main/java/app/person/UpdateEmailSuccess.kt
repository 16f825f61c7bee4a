/*
 * Applies a successful e-mail change: it sets the UpdateEmail success status and writes the new
 * address into the cached person.
 */
package app.person

import app.deeplink.InformationStatus
import app.deeplink.InformationType
import app.deeplink.Resource
import app.deeplink.ResourceUtils
import no.talvevex.obosapp.models.Email

class UpdateEmailSuccess(private val viewModel: PersonViewModel, private val email: String) {
    operator fun invoke() {
        viewModel.setAddressState(InformationStatus.Success(InformationType.UpdateEmail))
        // When personState holds no data nothing is written; a null privateCustomer stays null
        // after the copy.
        ResourceUtils.getDataOrNull(viewModel.personState)?.let {
            viewModel.setPersonState(
                Resource.Success(
                    it.copy(
                        privateCustomer = it.privateCustomer?.copy(
                            email = Email(email)
                        )
                    )
                )
            )
        }
    }
}
