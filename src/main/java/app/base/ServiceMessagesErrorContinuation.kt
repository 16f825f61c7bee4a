package app.base

import app.deeplink.toHttpError
import app.deeplink.Resource

/**
 * Publishes a failed fetch of the service messages as an error state.
 */
class ServiceMessagesErrorContinuation(
    private val viewModel: ServiceMessagesViewModel,
    private val exception: Exception,
) {
    /**
     * Replaces the view model's state with the exception mapped to an HTTP error.
     */
    fun invokeSuspend() {
        viewModel.state.value =
            Resource.Error(
                exception.toHttpError(),
            )
    }
}
