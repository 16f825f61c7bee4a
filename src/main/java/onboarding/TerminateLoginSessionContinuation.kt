/*
 * Ends the login session by clearing auth state through authStateManager, as clearAuthState does.
 */
package onboarding

fun ObosIdLoginViewModel.terminateLoginSession() {
    authStateManager.clearAuthState()
}
