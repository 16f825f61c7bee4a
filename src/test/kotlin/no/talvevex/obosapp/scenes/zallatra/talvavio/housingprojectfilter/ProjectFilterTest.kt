/*
 * Robolectric tests of the filter sheets over the project list, each run against its own
 * StubServer that is started in startBackend and stopped in stopBackend. openList brings up the
 * list and waits for its projects, and openFilter opens the filter sheet from second_layout and
 * returns the shown ZallaTraFilterFragment. Each test picks rows in the sheet's recycler views by
 * their visible text and presses the apply button. It then waits for the talvaVio destination to
 * come back and compares the names from projects with the list it saw before filtering.
 */
package no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.talvavio.ProjectListItem
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewButton
import no.talvevex.obosapp.compose.components.ViewCard
import no.talvevex.obosapp.scenes.main.MainActivity
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.allFragments
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.clickRow
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.destination
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.idle
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.shown
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.waitFor
import no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment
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
 * H2: the project filter (rooms, housing type, purchase model, price) and the region filter; the
 * list narrows to what they choose.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProjectFilterTest {
    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = ProjectsHarness.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    private fun openList(): MainActivity {
        val main = ProjectsHarness.launch()
        main.bottomNavigation!!.findViewById<View>(R.id.newsFragment).performClick()
        idle()
        main.findViewById<ViewCard>(R.id.project_card).onClick()
        waitFor("the projects") { projects(main).isNotEmpty() }
        return main
    }

    private fun projects(main: MainActivity): List<String> =
        main.shown<TalvaVioFragment>().viewModel.projectsMediator.value.orEmpty()
            .filterIsInstance<ProjectListItem.Regular>().map { it.projectPreview.name ?: "" }

    /**
     * shown gets its type argument from the return type of openFilter.
     */
    private fun openFilter(main: MainActivity): ZallaTraFilterFragment {
        main.findViewById<View>(R.id.second_layout).performClick()
        idle()
        assertEquals(R.id.zallaTraFilterFragment, main.destination())
        return main.shown()
    }

    @Test
    fun choosingRoomsNarrowsTheList() {
        val main = openList()
        val all = projects(main)

        val filter = openFilter(main)
        // binding is read with !!, so it must be used while the sheet's view exists; the room
        // choices are the rows of middleSection's recycler view, picked by the four-plus label
        // from resources.
        val rooms = filter.binding!!.middleSection.recyclerView
        rooms.clickRow(main.getString(R.string.zallatra_stand2_filter_room_fourPlusRooms))
        idle()
        filter.binding!!.myViewButtons.onClick()
        // Pressing myViewButtons applies the choice; the test waits for the list destination to
        // return before it reads the narrowed names.
        waitFor("the filter sheet to close") { main.destination() == R.id.talvaVio }

        val narrowed = projects(main)
        // The data must hold projects both with and without units of four rooms or more: for
        // example, 5 projects narrowed to 2 pass, while 0 or 5 fail; below, a unit with no room
        // count counts as 0 rooms and never satisfies the check.
        assertTrue("$narrowed of $all", narrowed.isNotEmpty() && narrowed.size < all.size)
        // Every project left has a unit with four rooms or more.
        main.shown<TalvaVioFragment>().viewModel.projectsMediator.value.orEmpty()
            .filterIsInstance<ProjectListItem.Regular>()
            .forEach { item -> assertTrue(item.projectPreview.name, item.projectPreview.elteLinPreviews.any { (it.numberOfRooms ?: 0) >= 4 }) }
    }

    @Test
    fun choosingARegionNarrowsTheListToIt() {
        val main = openList()
        val filter = openFilter(main)
        // Tapping the region summary opens ZallaTraFilterSelectRegionFragment, which is looked up
        // only after idle.
        filter.binding!!.viewAnnouncementContainer.summary.performClick()
        idle()
        val picker = main.shown<ZallaTraFilterSelectRegionFragment>()
        picker.requireView().findViewById<RecyclerView>(R.id.region_select_recycler).clickRow("Akershus")
        idle()
        picker.requireView().findViewById<ViewButton>(R.id.region_select_button).onClick()
        // Sorting makes the check independent of the list's order; exactly these two Akershus
        // projects must remain.
        waitFor("the list of Akershus") { main.destination() == R.id.talvaVio && projects(main).sorted() == listOf("Elvekanten Terrasse", "Lindealleen") }
    }

    @Test
    fun resetShowsEverythingAgain() {
        val main = openList()
        val all = projects(main)
        // A var, because the second openFilter returns the newly opened sheet, and the first one
        // is closed by then.
        var filter = openFilter(main)
        filter.binding!!.middleSection.recyclerView.clickRow(main.getString(R.string.zallatra_stand2_filter_room_fourPlusRooms))
        idle()
        filter.binding!!.myViewButtons.onClick()
        waitFor("the narrowed list") { main.destination() == R.id.talvaVio && projects(main).size < all.size }

        filter = openFilter(main)
        // The all row takes back the room choice, so the whole list, in any order, has to come
        // back.
        filter.binding!!.middleSection.recyclerView.clickRow(main.getString(R.string.filters_applied_all))
        idle()
        filter.binding!!.myViewButtons.onClick()
        waitFor("the whole list") { main.destination() == R.id.talvaVio && projects(main).sorted() == all.sorted() }
        // Only a sheet that is still added to its host counts against this check.
        assertTrue(main.allFragments().none { it is ZallaTraFilterFragment && it.isAdded })
    }
}
