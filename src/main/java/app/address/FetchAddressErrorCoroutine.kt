/*
 * Runs a coroutine body for a failed suggestion lookup. It converts the caught exception with
 * toHttpError and publishes it as Resource.Error in the view model's suggestionState, which
 * replaces any earlier suggestions.
 */
package app.address

import app.deeplink.Resource
import app.deeplink.toHttpError
import kotlinx.coroutines.CoroutineScope

final class FetchAddressErrorCoroutine : suspend (CoroutineScope) -> Unit {
    final val exception: Exception
    final val viewModel: SuggestionViewModel

    constructor(viewModel: SuggestionViewModel, exception: Exception) {
        this.viewModel = viewModel
        this.exception = exception
    }

    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.suggestionState.value = Resource.Error(this.exception.toHttpError())
    }
}
