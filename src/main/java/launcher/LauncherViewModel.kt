package launcher

import androidx.lifecycle.ViewModel
import app.data.AuthStateStore

/**
 * Tells the launcher whether onboarding is behind the user: that is so once a sign-in left an
 * authorised session in the store. Logging out clears it, which sends the user back to onboarding.
 */
class LauncherViewModel(private val authStateStore: AuthStateStore) : ViewModel() {

    fun isAnalyticsEnabled(): Boolean = authStateStore.getAuthState().isAuthorized
}
