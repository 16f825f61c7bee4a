/*
 * Robolectric tests that drive the project list through MainActivity with a paused main looper, so
 * each UI step is followed by idle or waitFor before its result is read. Every test gets its own
 * StubServer from ProjectsHarness in startBackend and gives it up in stopBackend. openList reaches
 * the list through the bottom navigation and the project card. projects reads the names from the
 * shown TalvaVioFragment's view model, not from its rows, so the assertions see what the list is
 * fed. The sort and map tests open their sheet or screen from the list's third_layout and
 * map_layout views.
 */
package no.talvevex.obosapp.scenes.zallatra.talvavio

import android.Manifest
import android.location.Location
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.talvavio.ProjectListItem
import com.google.android.gms.maps.SupportMapFragment
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewCard
import no.talvevex.obosapp.scenes.main.MainActivity
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.allFragments
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.clickRow
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.destination
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.idle
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.shown
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.location.ShadowLocationServices
import stubs.server.StubServer

/**
 * H1: the list of housing projects, its search, its sort orders (by distance from the device's
 * location too) and its map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TalvaVioTest {
    /**
     * Set anew before each test; JUnit runs stopBackend after a failing test too, so no server
     * outlives its test.
     */
    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = ProjectsHarness.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /**
     * Waits until at least one regular project is present rather than for one idle, since an idle
     * alone does not show that the project data has come in; the destination check fails early if
     * the card led to another screen.
     */
    private fun openList(): MainActivity {
        val main = ProjectsHarness.launch()
        main.bottomNavigation!!.findViewById<View>(R.id.newsFragment).performClick()
        idle()
        main.findViewById<ViewCard>(R.id.project_card).onClick()
        waitFor("the projects") { projects(main).isNotEmpty() }
        assertEquals(R.id.talvaVio, main.destination())
        return main
    }

    /**
     * A null value gives an empty list, so callers can poll this before loading ends; other
     * ProjectListItem kinds are dropped, and a project without a name stays in the list as an
     * empty string.
     */
    private fun projects(main: MainActivity): List<String> =
        main.shown<TalvaVioFragment>().viewModel.projectsMediator.value.orEmpty()
            .filterIsInstance<ProjectListItem.Regular>().map { it.projectPreview.name ?: "" }

    @Test
    fun theListShowsTheProjectsAndTheSearchNarrowsIt() {
        val main = openList()
        val all = projects(main)
        assertTrue(all.toString(), all.contains("Solsikkehagen"))
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Checks that rows were laid out, not only that the view model holds projects.
        assertTrue(list.childCount > 0)

        val toolbar = main.shown<TalvaVioFragment>().requireView().findViewById<Toolbar>(R.id.toolbar)
        val search = toolbar.menu.findItem(R.id.menu_item_search)
        // setQuery with submit false only changes the text, so the list has to narrow while the
        // user types, without a submit.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("solsikke", false)
        // The wait succeeds only when Solsikkehagen is the one project left, so the lower-case
        // partial query must match regardless of case and leave out every other name.
        waitFor("the search") { projects(main) == listOf("Solsikkehagen") }
    }

    @Test
    fun sortingByDistanceUsesTheDevicesLocation() {
        shadowOf(ProjectsHarness.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Trondheim
        ShadowLocationServices.setLocation(63.4305, 10.3951)
        val main = openList()
        val before = projects(main)

        main.findViewById<View>(R.id.third_layout).performClick()
        idle()
        val sheet = main.shown<FilterProjectsFragment>()
        // The sheet shows the sort orders in lower case.
        sheet.requireView().findViewById<RecyclerView>(R.id.sort_recycler_view).clickRow(main.getString(R.string.sorting_order_distance).lowercase())
        // Both conditions are needed: the distance sort can only apply once the view model has a
        // location, and the order must differ from the first one, so the wait cannot succeed if
        // the projects already came in distance order.
        waitFor("the projects sorted by distance") { main.shown<TalvaVioFragment>().viewModel.userLocation != null && projects(main) != before }

        val here = Location("test").apply { latitude = 63.4305; longitude = 10.3951 }
        // mapNotNull drops projects without a geolocation, so only located ones are checked for
        // ascending distance; equal distances still pass the sorted comparison.
        val distances = main.shown<TalvaVioFragment>().viewModel.projectsMediator.value.orEmpty()
            .filterIsInstance<ProjectListItem.Regular>()
            .mapNotNull { it.projectPreview.places?.self?.geoLocation?.asLocation?.let { l -> here.distanceTo(l) } }
        assertTrue(distances.isNotEmpty())
        assertEquals(distances.sorted(), distances)
        assertNotEquals("Solsikkehagen", projects(main).first())
    }

    @Test
    fun theSortSheetOpensAgainAfterAChoice() {
        val main = openList()
        main.findViewById<View>(R.id.third_layout).performClick()
        idle()
        main.shown<FilterProjectsFragment>().requireView().findViewById<RecyclerView>(R.id.sort_recycler_view).clickRow(main.getString(R.string.sorting_order_presale).lowercase())
        // Waits until no FilterProjectsFragment is left among the fragments, so the second click
        // starts from a closed sheet; the test then ends on shown, which has to find the reopened
        // sheet.
        waitFor("the sort sheet to close") { main.allFragments().none { it is FilterProjectsFragment } }

        main.findViewById<View>(R.id.third_layout).performClick()
        idle()
        main.shown<FilterProjectsFragment>()
    }

    @Test
    fun theMapButtonOpensTheMap() {
        val main = openList()
        main.findViewById<View>(R.id.map_layout).performClick()
        idle()
        // The map must be the navigation destination and must also hold a SupportMapFragment.
        assertEquals(R.id.projectsMapFragment, main.destination())
        main.shown<SupportMapFragment>()
    }
}
