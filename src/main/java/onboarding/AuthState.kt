package onboarding

import net.openid.appauth.AuthorizationResponse

sealed class AuthState {
    object Unauthenticated : AuthState()
    object Authenticating : AuthState()
    object Cancelled : AuthState()
    /**
     * Holds the AuthorizationResponse whose code exchangeAuthorizationCode turns into a token request.
     */
    data class HasAuthCode(val data: AuthorizationResponse) : AuthState()
    data class HasToken(val token: String) : AuthState()
    object Completed : AuthState()
}
