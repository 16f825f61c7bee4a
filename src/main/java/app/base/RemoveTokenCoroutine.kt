package app.base

/**
 * Deletes current user information from user device. Removes the push token
 * from firebase, clears user account details and clears the auth state.
 */
internal fun removeToken(
    viewModel: BaseViewModel
) {
    with(viewModel) {
        firebaseMessagingService.let {
            // Auto-init is turned off first so a new token is not generated after the deletion.
            it.getFirebaseMessaging().isAutoInitEnabled = false
            it.getFirebaseMessaging().deleteToken()
        }
        // Account details are cleared before the auth state.
        accountService.clear()
        authStateManager.clearAuthState()
    }
}
