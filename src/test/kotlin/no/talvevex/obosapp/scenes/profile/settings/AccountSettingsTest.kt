/*
 * Covers three ways a signed-in session ends: logging out, deleting the profile, and the backend
 * refusing a revoked session. The first two start from openAccountSettings and finish in
 * assertSignedOutToOnboarding. The third checks only the stored auth state after the app's own
 * dialog.
 */
package no.talvevex.obosapp.scenes.profile.settings

import app.data.AuthStateStore
import app.data.EncryptedPreferenceStore
import no.talvevex.obosapp.scenes.onboarding.OnboardingActivity
import no.talvevex.obosapp.scenes.profile.MemberApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.messaging.ShadowFirebaseMessaging

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountSettingsTest {
    private val app by lazy { MemberApp("account-settings") }

    @After
    fun stop() = app.stop()

    private fun openAccountSettings() {
        app.launch()
        app.driver.step("tab:moreFragment")
        app.driver.step("tap:Settings")
        app.driver.step("tap:Log out")
    }

    /**
     * Reads the auth state afresh from encrypted preferences, so it checks what was persisted, not
     * what a screen shows.
     */
    private fun assertSignedOutToOnboarding() {
        assertEquals(OnboardingActivity::class.java, app.driver.current?.javaClass)
        val preferences = EncryptedPreferenceStore(app.application)
        assertFalse(AuthStateStore(preferences).getAuthState().isAuthorized)
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToOnboarding() {
        openAccountSettings()
        // Read before the logout tap so that the token afterwards can be compared with it.
        val pushToken = ShadowFirebaseMessaging.token(false)
        app.driver.step("tap:Log out")
        assertSignedOutToOnboarding()
        // The main screen's push token is deleted from Firebase Messaging (its stand-in).
        assertNotEquals(pushToken, ShadowFirebaseMessaging.token(false))
    }

    @Test
    fun deletingTheAccountAsksThenDeletesAndSignsOut() {
        openAccountSettings()
        // The dialog's cancel button keeps the account.
        app.driver.step("tap:Delete profile")
        app.driver.step("tap:Not now")
        // Cancelling must leave ola off the server's deleted members; the same button is then
        // tapped again for the real deletion.
        assertFalse("ola" in app.server.state.deletedMembers)
        app.driver.step("tap:Delete profile")
        app.assertShows("Delete your profile?")
        app.driver.step("tap:Delete")
        assertTrue("ola" in app.server.state.deletedMembers)
        assertSignedOutToOnboarding()
    }

    @Test
    fun aRefusedRequestSignsOutThroughTheAppsDialog() {
        app.launch()
        // Revoked only after launch, so startup goes through and the next request, from the
        // profile tab, is the one refused.
        app.server.openId.revoke("ola")
        // The profile tab loads the person; the backend refuses the revoked session.
        app.driver.step("tab:moreFragment")
        app.assertShows("The service is not available right now. Please sign in again.")
        app.driver.step("tap:OK")
        // The OK tap is what clears the stored session; this test does not check which activity
        // follows.
        assertFalse(AuthStateStore(EncryptedPreferenceStore(app.application)).getAuthState().isAuthorized)
    }
}
