/*
 * Checks the housing tab's front page in MainActivity against a backend started by
 * ProjectsHarness, which also supplies launch, idle, destination and waitFor. The test selects the
 * tab through the bottom navigation view. It then reads the front page's nav actions to check
 * where each card leads, and only after that clicks the cards. The pre-emption card is clicked
 * only when the graph contains the pre-emption navigation, and the back stack is popped after it
 * so the project card is clicked from the front page.
 */
package no.talvevex.obosapp.scenes.housing

import android.view.View
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewCard
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.destination
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.idle
import no.talvevex.obosapp.scenes.zallatra.ProjectsHarness.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.StubServer

/**
 * H0: the housing tab's front page and its two cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HousingFrontPageTest {
    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = ProjectsHarness.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    @Test
    fun theCardsOpenThePreemptionPageAndTheProjectList() {
        val main = ProjectsHarness.launch()
        // Clicking the item's view goes through the bottom navigation's own listener, as a tap
        // would; idle() then lets the navigation run.
        main.bottomNavigation!!.findViewById<View>(R.id.newsFragment).performClick()
        idle()
        assertEquals(R.id.newsFragment, main.destination())

        // The pre-emption card leads to the pre-emption graph (whose landing page is the
        // pre-emption area's); the project card to the list of housing projects.
        val frontPage = main.navController.currentDestination!!
        // getAction returns null for an id the destination lacks, so the !! fails the test if the
        // front page loses either action.
        assertEquals(R.id.preemptionNavigation, frontPage.getAction(R.id.action_housingFrontPageFragment_to_propertyFragment)!!.destinationId)
        assertEquals(R.id.area_projects, frontPage.getAction(R.id.action_housingFrontPageFragment_to_projectFragment)!!.destinationId)
        if (main.navController.graph.findNode(R.id.preemptionNavigation) != null) {
            main.findViewById<ViewCard>(R.id.property_card).onClick()
            idle()
            // The landing destination's id is looked up by name at run time instead of through an
            // R.id constant.
            val landing = main.resources.getIdentifier("preemptions", "id", main.packageName)
            assertEquals(landing, main.destination())
            // Pops back to the front page so that the project card is in the view hierarchy again.
            main.navController.popBackStack()
            idle()
        }

        main.findViewById<ViewCard>(R.id.project_card).onClick()
        // The project list is awaited with waitFor instead of being checked once after idle().
        waitFor("the project list") { main.destination() == R.id.talvaVio }
    }
}
