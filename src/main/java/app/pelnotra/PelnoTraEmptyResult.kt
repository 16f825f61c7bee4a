package app.pelnotra

import app.deeplink.Resource
import no.talvevex.obosapp.api.person.dto.PelnoTraStatus

class PelnoTraEmptyResult(
    private val viewModel: PelnoTraViewModel
) {
    suspend operator fun invoke() {
        // An empty result still counts as success, with no verification required.
        viewModel.verificationContactStatus.value = Resource.Success(
            PelnoTraStatus(
                requireVerification = false
            )
        )
    }
}
