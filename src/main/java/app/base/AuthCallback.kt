/*
 * Receives AppAuth's fresh-token result: a token starts the caller's suspending block through
 * CancelableTaskLauncher on the view model's main scope and saves the auth state, while an error
 * is routed by its kind.
 */
package app.base

import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import java.io.IOException

class AuthCallback(
    private val viewModel: BaseViewModel,
    private val block: suspend (String) -> Unit,
    private val onSuccess: (Any) -> Unit,
    private val onError: (Exception) -> Unit
) : AuthState.AuthStateAction {
    override fun execute(result: String?, idToken: String?, ex: AuthorizationException?) {
        result?.let {
            viewModel.mainScope.launch {
                CancelableTaskLauncher.RunTaskWithToken(block, result, viewModel, onSuccess, onError).run()
            }
            viewModel.authStateManager.let {
                // Runs as soon as launch returns, before the launched task has finished.
                it.saveAuthState(it.getAuthState())
            }
        }
        ex?.let {
            // Network and server failures reach onError as an IOException; any other authorization
            // exception sets ApiStatus.Error instead.
            if (ex == AuthorizationException.GeneralErrors.NETWORK_ERROR || ex == AuthorizationException.GeneralErrors.SERVER_ERROR) {
                onError(IOException())
            } else {
                viewModel.errorState.value = ApiStatus.Error
            }
        }
    }
}
