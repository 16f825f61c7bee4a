/*
 * Suspending extension that starts a login for the username through personApi.loginAsync.
 */
package onboarding

suspend fun ObosIdLoginViewModel.login(username: String) =
    privateCustomerService.personApi.loginAsync(username)
