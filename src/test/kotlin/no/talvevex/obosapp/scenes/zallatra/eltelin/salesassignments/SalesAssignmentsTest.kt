/*
 * Tests one project's units-for-sale list and its filter sheet. openUnits reaches the list through
 * the project's deep link and waits until the view model holds at least one unit. Most checks read
 * the view model's combined items, not the screen, and the laid-out rows are read only for the
 * header text with the match count. The filter sheet is the last added filter fragment after a tap
 * on the filter button. The view model narrows the list while the sheet is still open, so each
 * wait runs before viewButton closes the sheet.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.obrafen.ListItem
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.PriceRange
import no.talvevex.obosapp.scenes.main.MainActivity
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.clickRow
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.destination
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.idle
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.shown
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.texts
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.waitFor
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.StubServer

/**
 * H4: a project's units for sale, their filter, and the count that follows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SalesAssignmentsTest {
    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = ProjectsHarness.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    private fun openUnits(): MainActivity {
        val main = ProjectsHarness.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse("example-app-internal://housing-project?id=prj-1"), ProjectsHarness.app, MainActivity::class.java)
        )
        waitFor("the project") { main.destination() == R.id.zallaTra && main.shown<ZallaTraFragment>().binding?.titleText?.text?.toString() == "Solsikkehagen" }
        main.shown<ZallaTraFragment>().binding!!.unitsButton.onClick()
        // The unit list must be non-empty, so the tests start from the loaded, unfiltered units.
        waitFor("the units") { main.destination() == R.id.salesAssignmentsFragment && units(main).isNotEmpty() }
        return main
    }

    /**
     * The combined items mix unit rows with other kinds of ListItem, and a missing value counts as
     * an empty list.
     */
    private fun items(main: MainActivity): List<ListItem> = main.shown<SalesAssignmentsFragment>().viewModel.combinedAssignments.value.orEmpty()

    private fun units(main: MainActivity): List<String> =
        items(main).filterIsInstance<ListItem.Regular>().map { it.elteLinPreview.unitNumber ?: "" }

    private fun header(main: MainActivity): String {
        val list = main.shown<SalesAssignmentsFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The texts of every laid-out row are joined with " | ", so a failed assertion shows what
        // was on screen.
        return (0 until list.childCount).flatMap { list.getChildAt(it).texts() }.joinToString(" | ")
    }

    private fun openFilter(main: MainActivity): SalesAssignmentsFilterDialogFragment {
        main.shown<SalesAssignmentsFragment>().requireView().findViewById<View>(R.id.filter_button).performClick()
        idle()
        // The type returned is inferred from the return type, so this fails unless the filter
        // sheet is now added.
        return main.shown()
    }

    @Test
    fun theFilterNarrowsTheUnitsAndTheCountFollows() {
        val main = openUnits()
        // The list is sorted, so only which units appear is checked and not their order.
        assertEquals(listOf("A-101", "A-304", "B-501"), units(main).sorted())

        val filter = openFilter(main)
        // The third card holds the room choices, found by the app's own string for three rooms.
        filter.binding!!.thirdCard.recyclerView.clickRow(main.getString(R.string.zallatra_stand2_filter_room_threeRooms))
        // Of A-101, A-304 and B-501 only A-304 has three rooms.
        waitFor("one unit with three rooms") { units(main) == listOf("A-304") }
        filter.binding!!.viewButton.onClick()
        idle()
        assertEquals(R.id.salesAssignmentsFragment, main.destination())
        // The header is filled with "1" and "3": one match out of the three units, and the header
        // text is the message if it is missing.
        assertTrue(header(main), header(main).contains(main.getString(R.string.housing_project_page_numbers_x_of_y_match, "1", "3")))
    }

    @Test
    fun aFilterThatMatchesNothingSaysSo() {
        val main = openUnits()
        val filter = openFilter(main)
        filter.binding!!.thirdCard.recyclerView.clickRow(main.getString(R.string.zallatra_stand2_filter_room_oneRoom))
        // Other items still being present shows that the filtered list has been published, not
        // that it is still loading.
        waitFor("no units") { units(main).isEmpty() && items(main).isNotEmpty() }
        filter.binding!!.viewButton.onClick()
        idle()
        assertTrue(header(main), header(main).contains(main.getString(R.string.housing_project_page_no_good_matches_change_filters_or_search)))

        // Reset brings every unit back.
        val again = openFilter(main)
        // The first button resets the filter, which must bring all three units back.
        again.binding!!.firstButton.performClick()
        waitFor("every unit") { units(main).size == 3 }
    }

    @Test
    fun aClearedMaximumPriceBringsTheDearerUnitsBack() {
        val main = openUnits()
        val max = openFilter(main).footerBinding!!.maxPriceInput
        // The field loses the focus, as a tap elsewhere in the sheet makes it.
        max.setText("5000000")
        // Calling the listener with false commits the typed price as a lost focus would.
        max.onFocusChangeListener.onFocusChange(max, false)
        // A maximum of 5,000,000 leaves only A-101.
        waitFor("the cheaper unit") { units(main) == listOf("A-101") }
        max.setText("")
        // An empty field clears the maximum once the focus is lost.
        max.onFocusChangeListener.onFocusChange(max, false)
        waitFor("every unit") { units(main).size == 3 }
    }

    @Test
    fun aFilterHandedBackKeepsAMinimumAboveTheEarlierMaximum() {
        val viewModel = openUnits().shown<SalesAssignmentsFragment>().viewModel
        // A maximum of 3,000,000 is set first.
        viewModel.setPriceRange(null, 3_000_000)
        // The filter handed back has a minimum of 5,000,000, above that earlier maximum.
        viewModel.applyFilter(viewModel.currentFilter().copy(priceRange = PriceRange(5_000_000, 9_000_000, false)))
        // The new minimum is kept as given rather than pulled down to the old maximum.
        assertEquals(5_000_000L, viewModel.minPrice)
    }
}
