/*
 * Opens a housing project in three ways: a deep link with an id, a deep link with a route, and a
 * push payload turned into a navigation intent. Each test checks that the project screen ends up
 * showing the expected name. Each test gets its own stub backend with a signed-in member from
 * ProjectsHarness.start(), and stopBackend stops it afterwards. waitForProject runs the main
 * looper until navigation and data have both arrived, so the later steps can use the fragment's
 * binding. The first test also goes on to the gallery, an agent's phone button and the units
 * button.
 */
package no.talvevex.obosapp.scenes.zallatra

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDeepLinkBuilder
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkResult
import app.deeplink.DeepLinks
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewButton
import no.talvevex.obosapp.models.getBundle
import no.talvevex.obosapp.scenes.imageviewer.ImageViewerActivity
import no.talvevex.obosapp.scenes.main.MainActivity
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.destination
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.shown
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.waitFor
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.StubServer

/**
 * H3: a housing project, opened by link (id or route) or push: its content, the gallery, the agents,
 * and the way on to its units.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ZallaTraTest {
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
     * The intent names MainActivity as its component, so the link goes straight to the app's own
     * deep-link handling and is not resolved by the system.
     */
    private fun openLink(link: String): MainActivity =
        ProjectsHarness.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link), ProjectsHarness.app, MainActivity::class.java))

    private fun waitForProject(main: MainActivity, name: String): ZallaTraFragment {
        // Checking the title as well as the destination ends the wait only once the project's data
        // is bound, not merely when navigation has arrived.
        waitFor("the project $name") { main.destination() == R.id.zallaTra && main.shown<ZallaTraFragment>().binding?.titleText?.text?.toString() == name }
        return main.shown()
    }

    @Test
    fun aLinkWithTheIdOpensTheProject() {
        val main = openLink("example-app-internal://housing-project?id=prj-1")
        val project = waitForProject(main, "Solsikkehagen")

        // The gallery opens the image viewer with every image, at the one tapped.
        val pages = project.binding!!.imagePager.getChildAt(0) as RecyclerView
        pages.getChildAt(0).performClick()
        val viewer = shadowOf(main).nextStartedActivity
        assertEquals(ComponentName(main, ImageViewerActivity::class.java), viewer.component)
        // The viewer gets the project's whole image list, which for prj-1 on the stub is three
        // items, not only the tapped image.
        assertEquals(3, viewer.getParcelableArrayListExtra<gallery.ImageItem>("key_images")!!.size)

        // An agent's phone button dials the agent.
        val agent = project.binding!!.agentsRecycler.getChildAt(0)
        agent.findViewById<ViewButton>(R.id.btn_advisor_phone).onClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number goes into the tel: URI as it is shown, spaces included.
        assertEquals("tel:93 00 11 22", dial.data.toString())

        // The units button leads to the project's units for sale.
        project.binding!!.unitsButton.onClick()
        // Only the destination is awaited here; the units list itself is exercised in the
        // sales-assignment tests.
        waitFor("the units") { main.destination() == R.id.salesAssignmentsFragment }
        main.shown<SalesAssignmentsFragment>()
    }

    @Test
    fun aLinkWithTheRouteOpensTheProject() {
        val main = openLink("example-app-internal://housing-project?route=elvekanten-terrasse")
        waitForProject(main, "Elvekanten Terrasse")
    }

    @Test
    fun aPushOpensTheProject() {
        // The payload goes through the parser the app uses for notification extras, and the cast
        // fails the test if it is not read as a notification.
        val push = DeepLinks.parseDeepLink(
            Intent().putExtra("push_data", """{"screen":"horizonLandingPage","project_id":"prj-3"}""")
        ) as DeepLinkResult.Notification
        // The builder makes the task stack a notification would start, and the last intent in that
        // stack is the one aimed at the project destination itself.
        val intent = NavDeepLinkBuilder(ProjectsHarness.app)
            .setComponentName(ComponentName(ProjectsHarness.app, MainActivity::class.java))
            .setGraph(R.navigation.obos_nav_graph)
            .setDestination(push.pushDataType.screen)
            .setArguments(push.pushDataType.getBundle())
            .createTaskStackBuilder()
            .intents.last()
        // fromApp sets the app as the calling package, without which the deep link's destination
        // ids would not be followed.
        val main = ProjectsHarness.launch(intent, fromApp = true)
        waitForProject(main, "Fjellsiden Rekkehus")
    }
}
