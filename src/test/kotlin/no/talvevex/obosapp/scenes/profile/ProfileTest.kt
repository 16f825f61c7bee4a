/*
 * Walks the profile (moreFragment) tab as member ola: first its invoice section, then each profile
 * row's screen and back again.
 */
package no.talvevex.obosapp.scenes.profile

import org.junit.After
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
class ProfileTest {
    private val app by lazy { MemberApp("profile") }

    @After
    fun stop() = app.stop()

    @Test
    fun theMoreTabShowsTheInvoiceScreen() {
        app.launch()
        app.driver.step("tab:moreFragment")
        app.assertShows("Invoices", "Faktura for")
        // The memberships the member pays for sit below the invoices, so the list is scrolled
        // until a name from that section appears before its heading is checked.
        app.scrollTo("Emma Nordvik")
        app.assertShows("Memberships you pay for")
    }

    @Test
    fun theProfileRowsOpenTheirScreens() {
        app.launch()
        app.driver.step("tab:moreFragment")
        // Each pair is a row label and a text that only that row's screen shows; stepping back
        // after each check returns to the tab for the next row.
        for ((row, screen) in listOf(
            "My membership" to "Seniority from", "Membership card" to "Member since",
            "Newsletters and magazine" to "The members' magazine", "Settings" to "Allow analytics",
        )) {
            app.driver.step("tap:$row")
            app.assertShows(screen)
            app.driver.step("back")
        }
        // Above the rows, the member's name from the person that the profile fetched.
        app.assertShows("Ola Nordvik")
    }
}
