/*
 * Checks the member's invoices from launch to an opened invoice. It covers the unpaid count on the
 * bottom-navigation badge, the yearly grouping and paid or unpaid states on the invoices tab, and
 * an invoice handing a view intent to another app.
 */
package no.talvevex.obosapp.scenes.profile

import android.content.Intent
import no.talvevex.obosapp.R
import org.junit.After
import org.junit.Assert.assertEquals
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
class InvoicesTest {
    private val app by lazy { MemberApp("invoices") }

    @After
    fun stop() = app.stop()

    @Test
    fun invoicesAreGroupedByYearTheBadgeCountsTheUnpaidAndAnInvoiceOpens() {
        app.launch()
        // Two of the member's invoices are unpaid.
        assertEquals(2, app.main.bottomNavigation!!.getBadge(R.id.invoicesScreen)?.number)

        app.driver.step("tab:invoicesScreen")
        // The expected heading year is computed as today minus 720 days, so the expectation
        // follows the clock instead of naming a fixed year.
        val year = java.time.LocalDate.now().minusDays(720).year
        app.assertShows("Faktura for $year", "Paid", "Go to the e-invoice portal")
        // The memberships the member pays for follow the invoices.
        app.scrollTo("Jonas Nordvik")
        app.assertShows("Unpaid")

        // removeSurrounding strips the parentheses only when both are present, leaving the exact
        // text that click compares with a node's Text.
        val invoice = app.screen().map { it.removeSurrounding("(", ")") }.first { it.startsWith("Faktura for") }
        app.click(invoice)
        // click runs the node's OnClick without settling, so the started view intent still waits
        // on the application's shadow.
        val opened = shadowOf(app.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https", opened.data?.scheme)
        assertEquals("invoices.example", opened.data?.host)
    }
}
