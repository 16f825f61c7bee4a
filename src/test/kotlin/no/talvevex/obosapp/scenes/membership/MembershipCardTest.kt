/*
 * Opens the membership card through its deep link in a MemberApp on a fixed screen size. It checks
 * that the member's details show and that tapping the member number copies it to the clipboard,
 * and the app is stopped after the test.
 */
package no.talvevex.obosapp.scenes.membership

import android.content.ClipboardManager
import android.content.Context
import no.talvevex.obosapp.scenes.profile.MemberApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MembershipCardTest {
    private val app by lazy { MemberApp("membership-card") }

    @After
    fun stop() = app.stop()

    @Test
    fun theCardLinkShowsTheMembersCardAndTheNumberCopies() {
        app.launch("https://deeplink.example/membership-card")
        app.assertShows("Ola Nordvik", "1234567", "Member since", "Active member")

        app.driver.step("tap:1234567")
        val clipboard = app.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // If nothing was copied, primaryClip is null and the safe call gives null, whose
        // toString() is "null", so the comparison fails.
        assertEquals("1234567", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
