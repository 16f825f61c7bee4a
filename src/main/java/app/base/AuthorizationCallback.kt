/*
 * Bridges AppAuth's fresh-token callback to the view model's coroutine scopes. When a token
 * arrives, it runs the caller's suspend block on the IO scope with a "Bearer" value. It then hands
 * the result or the failure to callbacks on the main scope, and it saves the auth state.
 * Authorization errors either reach onError as an IOException or set the shared errorState.
 */
package app.base

import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import no.talvevex.obosapp.base.PreconditionFailedError
import no.talvevex.obosapp.base.UnauthorizedError

class AuthorizationCallback<T>(
    private val baseViewModel: BaseViewModel,
    private  val block: suspend (authToken: String) -> T,
    private val onSuccess: (T) -> Any?,
    private val onError: (Exception) -> Any?
) : AuthState.AuthStateAction {
    override fun execute(token: String?, idToken: String?, ex: AuthorizationException?) {

        val baseVm = baseViewModel


        if (token != null) {
            // The block runs on IO, but the auth state save below runs as soon as this coroutine
            // is launched, without waiting for the block to finish.
            baseVm.ioScope.launch {
                try {
                    val authToken = "Bearer $token"

                    val response = block(authToken)
                    withContext(baseVm.mainScope.coroutineContext) {
                        onSuccess(response)
                    }

                } catch (e: Exception) {
                    withContext(baseVm.mainScope.coroutineContext) {
                        // Two error types go to errorState instead of onError, so the caller's
                        // onError never sees them.
                        when (e) {
                            is UnauthorizedError -> baseVm.errorState.value = ApiStatus.Error
                            is PreconditionFailedError -> baseVm.errorState.value = ApiStatus.Success
                            else -> {
                                onError(e)
                            }
                        }
                    }
                }
            }

            // Stores the auth state, which may hold tokens just refreshed by
            // performActionWithFreshTokens.
            with(baseVm.authStateManager) {
                saveAuthState(getAuthState())
            }
        }

        if (ex != null) {
            // Two specific error kinds are passed on as I/O failures; any other sets the error state.
            when (ex) {
                AuthorizationException.GeneralErrors.NETWORK_ERROR, AuthorizationException.GeneralErrors.SERVER_ERROR -> onError(IOException())
                else -> {
                    baseVm.errorState.value = ApiStatus.Error
                }
            }
        }
    }
}
