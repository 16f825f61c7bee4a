/*
 * Sets the view model's address status back to Idle when an e-mail update starts.
 */
package app.person

import app.deeplink.InformationStatus

class UpdateEmailSuspend(private val viewModel: PersonViewModel) {
    suspend operator fun invoke() {
        viewModel.setAddressState(InformationStatus.Idle)
    }
}
