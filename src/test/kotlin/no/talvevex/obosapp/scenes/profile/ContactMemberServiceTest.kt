/*
 * Drives the member-service contact form as member ola and checks what the stub server records as
 * inquiries. Each test must call openForm first: it launches from the launcher, opens
 * edit_user_information by deep link, taps into the form and opens the topic picker. The tests
 * then start with the topic list showing.
 */
package no.talvevex.obosapp.scenes.profile

import no.talvevex.obosapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.Inquiry

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactMemberServiceTest {
    private val app by lazy { MemberApp("member-service") }

    @After
    fun stop() = app.stop()

    private fun openForm() {
        app.launch()
        app.open(R.id.edit_user_information)
        app.tap("Contact member service")
        app.tap("Topic")
    }

    @Test
    fun anInquiryOnATopicIsSent() {
        openForm()
        app.tap("Faktura og betaling")
        // The topic's own information shows once it is chosen.
        app.assertShows("Husk å oppgi fakturanummeret i meldingen.")
        app.type("Your message", "Hvor finner jeg fakturaen?")
        app.tap("Send message")
        // The recorded inquiry holds the member, the topic's code rather than its shown label, and
        // the message exactly as typed.
        assertEquals(listOf(Inquiry("ola", "CRM-INVOICE", "Hvor finner jeg fakturaen?")), app.server.state.inquiries)
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        openForm()
        app.tap("Medlemskap")
        app.tap("Send message")
        assertTrue(app.server.state.inquiries.isEmpty())
        // The form stays open for the message.
        app.assertShows("Your message", "Send message")
    }
}
