package callbacks

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import onboarding.AuthState
import onboarding.AuthViewModel

/**
 * Receives the answer to the authorization code exchange: the stored AppAuth state takes it in
 * and is saved, then the flow moves on to HasToken, or ends as Cancelled when no token came.
 */
class TokenResponseHandler(private val viewModel: AuthViewModel) : AuthorizationService.TokenResponseCallback {
    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        with(viewModel.authStateManager) {
            val appAuthState = getAuthState()
            appAuthState.update(response, ex)
            saveAuthState(appAuthState)
        }
        val accessToken = response?.accessToken
        viewModel.authState.value = if (accessToken != null) AuthState.HasToken(accessToken) else AuthState.Cancelled
    }
}
