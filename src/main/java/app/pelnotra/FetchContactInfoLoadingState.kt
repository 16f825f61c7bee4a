/*
 * Puts the view model's contact status into an empty placeholder while the status is fetched.
 */
package app.pelnotra

import app.deeplink.Resource

class FetchContactInfoLoadingState(
    private val viewModel: PelnoTraViewModel
) {
    suspend operator fun invoke() {
        viewModel.verificationContactStatus.value = Resource.Placeholder(null)
    }
}
