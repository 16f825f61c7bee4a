/*
 * Extension that clears the auth state held by authStateManager.
 */
package onboarding

fun ObosIdLoginViewModel.clearAuthState() {
    authStateManager.clearAuthState()
}
