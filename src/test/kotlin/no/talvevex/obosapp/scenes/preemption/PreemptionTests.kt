package no.talvevex.obosapp.scenes.preemption

import androidx.core.os.bundleOf
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.profile.MemberApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.l

/** G1, G2, G3, G5, G6: the pre-emption screens of a signed-in member, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PreemptionTests {
    private val app by lazy { MemberApp("preemption") }

    @After
    fun stop() = app.stop()

    private fun openAd(caseNumber: String) {
        app.launch()
        app.main.navController.navigate(R.id.housingAd, bundleOf("caseNumber" to caseNumber))
        app.driver.settle()
    }

    @Test
    fun landingListsTheOpenAdsAndOpensOne() {
        app.launch()
        app.open(R.id.preemptions)
        app.assertShows("Sandakerveien 22", "Kalvedalsveien 8")
        // An ad past its deadline is not offered.
        assertFalse(app.shows("Uelands gate 61"))
        app.driver.step("tap:Sandakerveien 22")
        assertEquals(R.id.report_preemption_return_destination, app.main.navController.currentDestination?.id)
        app.assertShows("Borettslaget Solbakken")
    }

    @Test
    fun searchNarrowsTheAdsAndSaysWhenNoneMatch() {
        app.launch()
        app.open(R.id.housing_search_graph)
        app.assertShows("Sandakerveien 22", "Storgata 12", "Byåsveien 140")
        app.driver.step("type:Search=Storgata")
        app.assertShows("Storgata 12")
        assertFalse(app.shows("Sandakerveien 22"))
        app.driver.step("type:Search=Ingen slik gate")
        assertFalse(app.shows("Storgata 12"))
        app.assertShows("No homes match")
    }

    @Test
    fun adShowsItsDataAndFollowsIt() {
        openAd("501001")
        app.assertShows("Sandakerveien 22", "Mona Lund", "900 11 222")
        app.driver.step("tap:Follow")
        assertTrue("501001" in app.server.state.member("ola").l("starredAds"))
    }

    @Test
    fun withdrawGoesThroughOnlyAfterTheConfirmDialog() {
        openAd("501002")
        app.driver.step("tap:Withdraw pre-emption")
        app.assertShows("Do you want to withdraw your pre-emption")
        app.driver.step("back")
        assertTrue(app.server.state.withdrawals.isEmpty())

        app.driver.step("tap:Withdraw pre-emption")
        app.driver.step("tap:Withdraw")
        assertEquals("501002", app.server.state.withdrawals.single().caseNumber)
        app.assertShows("Your pre-emption is withdrawn")
    }

    @Test
    fun registeredListSplitsActiveAndInactive() {
        app.launch()
        app.open(R.id.registeredPreemptions)
        app.assertShows("Bygdøy allé 40", "Kalvedalsveien 8")
        assertFalse(app.shows("Uelands gate 61"))
        app.driver.step("tap:Inactive")
        app.assertShows("Uelands gate 61", "Fanaveien 77")
    }

    @Test
    fun followedAdsListAndSearch() {
        app.launch()
        app.open(R.id.starredPreemptionsFragment)
        app.assertShows("Sandakerveien 22", "Bygdøy allé 40", "Storgata 12")
        assertFalse(app.shows("Kalvedalsveien 8"))
        app.driver.step("type:Search followed homes=Storgata")
        app.assertShows("Storgata 12")
        assertFalse(app.shows("Sandakerveien 22"))
    }
}
