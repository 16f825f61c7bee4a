package no.talvevex.obosapp.scenes.benefits

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/** J2: the service messages of GET status/messages show as a banner, the newest of the member area's. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServiceMessagesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: BenefitsApp

    @After
    fun stop() = app.stop()

    @Test
    fun benefitsShowTheNewestMemberMessage() {
        app = BenefitsApp(compose, "service-messages")
        assertTrue(app.shows("Feil i medlemsregisteret"))
        // An older message of the same area, a pre-emption one and one without areas stay out.
        assertFalse(app.shows("Gammel melding om forkjøp"))
        assertFalse(app.shows("Forsinket behandling av forkjøp"))
        assertFalse(app.shows("Planlagt vedlikehold"))
    }
}
