/*
 * Drives the member app from the More tab into settings and checks, end to end, the analytics
 * switch, the privacy-policy link and the licences page. The lazily built MemberApp for the
 * "settings" scenario does the launching, the stepping and the assertions, and stop() tears it
 * down after each test. State is read back through the encrypted preferences and the auth-state
 * store. The test needs both that the switch persists its flag and opts the analytics client out,
 * and that opening the policy leaves the member authorized.
 */
package no.talvevex.obosapp.scenes.profile.settings

import android.content.Intent
import app.data.AuthStateStore
import app.data.EncryptedPreferenceStore
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.scenes.profile.MemberApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsTest {
    private val app by lazy { MemberApp("settings") }

    @After
    fun stop() = app.stop()

    @Test
    fun trackingIsSwitchedOffAndThePrivacyPolicyOpens() {
        app.launch()
        app.driver.step("tab:moreFragment")
        app.driver.step("tap:Settings")
        app.assertShows("Version 7.2.0 (193)", "Notification settings", "Open-source licences", "Frequently asked questions")

        // One tap flips the switch from on to off, so the stored flag and the client's opt-out are
        // read right after it.
        app.driver.step("tap:Allow analytics")
        val preferences = EncryptedPreferenceStore(app.application)
        assertFalse(preferences.getBoolean("analytics_enabled"))
        assertTrue(ObosMedlemApplication.amplitude.configuration.optOut)

        // The privacy policy opens its page and leaves the member signed in.
        app.click("Privacy policy")
        // The shadow application records each started intent, and reading it removes it from the
        // queue, so this is the intent the click produced.
        val opened = shadowOf(app.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Only the part before '?' is compared, so query parameters added to the link don't fail
        // the check.
        assertEquals("https://privacy.example/policy", opened.dataString?.substringBefore('?'))
        assertTrue(AuthStateStore(preferences).getAuthState().isAuthorized)

        app.click("Open-source licences")
        // Settling lets the licences screen finish loading before its text is looked for.
        app.driver.settle()
        app.assertShows("Apache License 2.0")
    }
}
