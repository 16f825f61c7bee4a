/*
 * Clicks each bottom navigation tab of MainActivity in turn and, after the paused looper has run
 * for a second, checks three things. The current destination or one of its parent graphs must have
 * the tab's id, the bottom navigation must mark the tab as selected, and the NavHostFragment's
 * primary child fragment must be the expected class. All tabs are visited in list order within one
 * activity, so each step starts from the tab before it, and the run ends on the feed.
 */
package no.talvevex.obosapp.scenes.main

import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.fragment.NavHostFragment
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.benefits.BenefitsFragment
import no.talvevex.obosapp.scenes.contentfeed.ContentFeedFragment
import no.talvevex.obosapp.scenes.housing.HousingFrontPageFragment
import no.talvevex.obosapp.scenes.profile.InvoiceFragment
import no.talvevex.obosapp.scenes.profile.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import start.AppEnvironment
import start.MemberSession
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainTabsTest {
    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = AppEnvironment.start(framesWithTime = true)
        // The stored session makes MainActivity open for a signed-in member.
        MemberSession.store(RuntimeEnvironment.getApplication(), server, null)
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    @Test
    fun eachTabShowsItsScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        // The host's child fragment manager holds the screens, and its primary navigation fragment
        // is the one on top.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val tabs = listOf(
            R.id.invoicesScreen to InvoiceFragment::class.java,
            R.id.familyFragment to BenefitsFragment::class.java,
            R.id.newsFragment to HousingFrontPageFragment::class.java,
            R.id.moreFragment to ProfileFragment::class.java,
            R.id.feedFragment to ContentFeedFragment::class.java,
        )
        for ((tab, screen) in tabs) {
            main.bottomNavigation!!.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The profile tab is a graph: its start, the profile screen, stands in it.
            assertTrue(main.navController.currentDestination!!.hierarchy.any { it.id == tab })
            assertEquals(tab, main.bottomNavigation!!.selectedItemId)
            // If no child fragment is primary, the value is null and the assertion fails.
            assertEquals(screen, host.childFragmentManager.primaryNavigationFragment?.javaClass)
        }
    }
}
