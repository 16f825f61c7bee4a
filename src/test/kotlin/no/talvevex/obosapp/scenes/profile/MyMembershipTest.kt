/*
 * Edits member ola's contact details on the edit_user_information screen and reads the results
 * back from the person stored on the stub server, under privateCustomer. The first test saves the
 * e-mail, mobile number and residential address in turn, and expects each value both on the server
 * and on screen. The second expects a malformed e-mail, and an address that is typed but never
 * picked from the suggestions, to leave the server data unchanged.
 */
package no.talvevex.obosapp.scenes.profile

import no.talvevex.obosapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.o
import stubs.server.s

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyMembershipTest {
    private val app by lazy { MemberApp("my-membership") }

    @After
    fun stop() = app.stop()

    /**
     * Reads the server state afresh on every call, so an assertion sees what the last save wrote;
     * the !! fails the test at once if privateCustomer is missing.
     */
    private fun customer() = app.server.state.person("ola").o("privateCustomer")!!

    @Test
    fun contactDetailsChangeAndShowAgain() {
        app.launch()
        app.open(R.id.edit_user_information)
        app.assertShows("1234567", "ola.nordvik@epost.example", "Løvåsveien 14B, 0581 Oslo")

        app.tap("E-mail address")
        app.type("E-mail", "ola@ny.no")
        app.tap("Done")
        assertEquals("ola@ny.no", customer().o("email")!!.s("emailAddress"))
        app.assertShows("ola@ny.no")

        app.tap("Mobile number")
        app.type("Mobile number", "98765432")
        app.tap("Save")
        assertEquals("98765432", customer().o("telephones")!!.o("personalMobile")!!.s("phoneNumber"))
        // The number is typed as 98765432 but shown grouped as 987 65 432.
        app.assertShows("987 65 432")

        app.tap("Residential address")
        app.type("Residential address", "Storgata")
        app.tap("Storgata 5, 0155 Oslo")
        app.tap("Save")
        assertEquals("Storgata", customer().o("mailAddresses")!!.o("visitingAddress")!!.s("streetAddress"))
        app.assertShows("Storgata 5, 0155 Oslo")
    }

    @Test
    fun malformedOrUnpickedInputIsNotSent() {
        app.launch()
        app.open(R.id.edit_user_information)

        app.tap("E-mail address")
        app.type("E-mail", "not-an-address")
        app.tap("Done")
        assertEquals("ola.nordvik@epost.example", customer().o("email")!!.s("emailAddress"))
        app.driver.step("back")

        app.tap("Residential address")
        app.type("Residential address", "Storgata 5")
        app.tap("Save")
        assertEquals(null, customer().o("mailAddresses")!!.o("visitingAddress"))
    }
}
