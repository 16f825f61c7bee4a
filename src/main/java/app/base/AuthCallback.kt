package app.base

import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import java.io.IOException

class AuthCallback(
    private val viewModel: BaseViewModel,
    private val block: suspend (String) -> Unit,
    private val onSuccess: (String) -> Unit,
    private val onError: (Exception) -> Unit
) : net.openid.appauth.b_2.a_2 {
    /**
     * result and ex are handled independently; when both are null nothing happens.
     */
    override fun a(result: String?, ex: AuthorizationException?) {
        result?.let {
            // Launched without waiting, so the auth state below is saved before block finishes.
            viewModel.mainScope.launch {
                runAsyncCoroutine(block, result, viewModel, onSuccess, onError)
            }
            viewModel.authStateManager.let {
                it.saveAuthState(it.getAuthState())
            }
        }
        ex?.let {
            // These two values go to onError as IOException; any other sets the shared error
            // state.
            if (ex == AuthorizationException.b_2.d || ex == AuthorizationException.b_2.e) {
                onError(IOException())
            } else {
                viewModel.errorState.value = Status.Error
            }
        }
    }
}
