package app.pelnotra

import app.deeplink.Resource
import no.talvevex.obosapp.api.person.dto.PelnoTraStatus

class PelnoTraEmptyResult(
    private val viewModel: PelnoTraViewModel
) {
    suspend operator fun invoke() {
        // An empty result still counts as success, with code verification turned off.
        viewModel.state.value = Resource.Success(
            PelnoTraStatus(
                useCodeToVerify = false
            )
        )
    }
}
