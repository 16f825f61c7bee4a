package app.pelnotra

import app.deeplink.Resource
import no.talvevex.obosapp.api.person.dto.PelnoTraStatus

class PelnoTraFallback(
    private val viewModel: PelnoTraViewModel
) {
    suspend operator fun invoke() {
        // Same state as the empty result: success with requireVerification false, never an error.
        viewModel.verificationContactStatus.value = Resource.Success(
            PelnoTraStatus(
                requireVerification = false
            )
        )
    }
}
