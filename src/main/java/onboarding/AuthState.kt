package onboarding

import oauth.AuthResponse

sealed class AuthState {
    object Unauthenticated : AuthState()
    object Authenticating : AuthState()
    object Cancelled : AuthState()
    /**
     * Holds the AuthResponse whose code exchangeAuthorizationCode turns into a token request.
     */
    data class HasAuthCode(val data: AuthResponse) : AuthState()
    data class HasToken(val token: String) : AuthState()
    object Completed : AuthState()
}
