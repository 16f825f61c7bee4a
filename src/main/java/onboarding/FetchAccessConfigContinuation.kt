/*
 * Suspending extension that delegates access-config fetching to accessConfigService.
 */
package onboarding

suspend fun AuthViewModel.fetchAccessConfig() = accessConfigService.fetchAccessConfig()
