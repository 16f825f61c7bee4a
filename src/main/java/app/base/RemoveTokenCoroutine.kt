package app.base

/**
 * Deletes current user information from user device. Removes the push token
 * from firebase, clears user account details and clears the auth state.
 */
internal fun removeToken(
    viewModel: BaseViewModel
) {
    with(viewModel) {
        obosFirebaseMessagingService.let {
            // Auto-init is turned off first so a new token is not generated after the deletion.
            it.firebaseMessaging.isAutoInitEnabled = false
            it.firebaseMessaging.deleteToken()
        }
        // Account details are cleared before the auth state.
        accountService.clearPushToken()
        authStateManager.clearAuthState()
    }
}
