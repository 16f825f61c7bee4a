/*
 * Stores a fetched verification status on the view model as a success, replacing any earlier
 * placeholder or error.
 */
package app.pelnotra

import app.deeplink.Resource
import no.talvevex.obosapp.api.person.dto.PelnoTraStatus

class FetchContactInfoSuccess(
    private val viewModel: PelnoTraViewModel,
    private val status: PelnoTraStatus
) {
    suspend operator fun invoke() {
        viewModel.verificationContactStatus.value = Resource.Success(status)
    }
}
