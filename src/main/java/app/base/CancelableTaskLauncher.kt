/*
 * Runs a suspending task with a fresh access token. run hands the task and its callbacks to the
 * auth state's performActionWithFreshTokens through an AuthorizationCallback. RunTaskWithToken
 * calls the task with a Bearer value and reports the outcome on the view model's main scope.
 */
package app.base

import kotlinx.coroutines.withContext
import no.talvevex.obosapp.base.PreconditionFailedError
import no.talvevex.obosapp.base.UnauthorizedError

internal class CancelableTaskLauncher(private val viewModel: BaseViewModel, private val task: suspend (input: String) -> Any, private val onSuccess: (Any) -> Unit, private val onError: (error: Exception) -> Unit) {
    fun run() {
        viewModel.authStateManager.getAuthState().performActionWithFreshTokens( viewModel.authorizationService, AuthorizationCallback( viewModel, task, onSuccess, onError))
    }
    class RunTaskWithToken(private val task: suspend (input: String) -> Any, private val query:String, private val viewModel: BaseViewModel, private val onSuccess: (Any) -> Unit, private val onError: (error: Exception) -> Unit) {
        suspend fun run() {
            try {
                // The task receives query prefixed with "Bearer ".
                val res = task("Bearer $query")
                withContext(viewModel.mainScope.coroutineContext) {
                    onSuccess(res)
                }
            } catch (err: Exception) {
                withContext(viewModel.mainScope.coroutineContext) {
                    // UnauthorizedError sets errorState to Error and PreconditionFailedError sets
                    // it to Success, and neither reaches onError. Any other exception is passed to
                    // onError.
                    if (err is UnauthorizedError) {
                        viewModel.errorState.value = ApiStatus.Error
                    } else if (err is PreconditionFailedError) {
                        viewModel.errorState.value = ApiStatus.Success
                    } else {
                        onError(err)
                    }
                }
            }
        }
    }
}
