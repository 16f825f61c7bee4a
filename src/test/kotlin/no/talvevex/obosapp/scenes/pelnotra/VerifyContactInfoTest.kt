/*
 * Launches the app for a member whose server record calls for contact details to be verified. It
 * checks that MainActivity opens on the verification screen, and that confirming clears that flag
 * on the server and moves on to the feed tab.
 */
package no.talvevex.obosapp.scenes.pelnotra

import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.profile.MemberApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.b

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VerifyContactInfoTest {
    private val app by lazy { MemberApp("verify-contact-info", member = "nils") }

    @After
    fun stop() = app.stop()

    @Test
    fun aMemberWhoMustVerifyIsAskedAndConfirms() {
        app.launch()
        assertEquals(R.id.pelnoTraFragment, app.main.navController.currentDestination?.id)
        app.assertShows("Confirm your contact information", "Hi Nils")

        app.tap("Confirm")
        // Read straight from the server's member record, so this checks what the backend stored.
        assertFalse(app.server.state.member("nils").b("requireVerification"))
        assertEquals(R.id.feedFragment, app.main.navController.currentDestination?.id)
    }
}
