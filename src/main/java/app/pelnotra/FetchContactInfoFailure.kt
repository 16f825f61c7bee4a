/*
 * Records a failed contact-info fetch on the view model as an error built by toHttpError.
 */
package app.pelnotra

import app.deeplink.Resource
import app.deeplink.toHttpError

class FetchContactInfoFailure(
    private val viewModel: PelnoTraViewModel,
    private val error: Exception
) {
    suspend operator fun invoke() {
        viewModel.verificationContactStatus.value = Resource.Error(error.toHttpError())
    }
}
