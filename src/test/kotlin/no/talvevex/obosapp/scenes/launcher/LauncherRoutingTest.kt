/*
 * Checks where LauncherActivity sends the user: to onboarding as a new user, to MainActivity on
 * the feed tab as a member, to a deep link saved before sign-in and replayed after it, and to
 * MainActivity for each app link path. The launch helper builds the launcher, moves the paused
 * main looper on by one second and returns the next intent the application was asked to start.
 * Tests therefore inspect that intent, and where the screen matters they build MainActivity from
 * it themselves. The backend starts per test with framesWithTime = true, and a member session is
 * stored only in the tests that need one.
 */
package no.talvevex.obosapp.scenes.launcher

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import app.data.AuthStateStore
import app.data.EncryptedPreferenceStore
import app.di.AppComponent
import app.di.InjectableApplication
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.main.MainActivity
import no.talvevex.obosapp.scenes.onboarding.OnboardingActivity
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
class LauncherRoutingTest {
    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = AppEnvironment.start(framesWithTime = true)
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /**
     * The default is the intent a home screen sends. nextStartedActivity removes the intent from
     * the application's queue, so each call sees only what this launch started, and it returns
     * null if nothing was started.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Intent {
        Robolectric.buildActivity(LauncherActivity::class.java, intent).setup()
        // With the looper paused, posted and delayed work runs only when time is moved on; one
        // second is given here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun newUserLandsInOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun memberLandsInMainOnTheFeedTab() {
        MemberSession.store(RuntimeEnvironment.getApplication(), server, null)
        val next = launch()
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.feedFragment, main.navController.currentDestination?.id)
        assertEquals(R.id.feedFragment, main.bottomNavigation!!.selectedItemId)
    }

    @Test
    fun linkOpenedBeforeSignInIsReplayedAfterIt() {
        val link = "https://deeplink.example/benefits"
        // Without a session the link leads to onboarding, and the launcher keeps the link for
        // after sign-in.
        assertEquals(OnboardingActivity::class.java.name, launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))).component?.className)

        // The member signs in while the app runs, so the app's own session store holds the session.
        val application = RuntimeEnvironment.getApplication()
        MemberSession.store(application, server, null)
        // Copies the auth state read from the encrypted preference store into the token store held
        // by the app's component, so the running app sees the session as well.
        val sessions = ((application as InjectableApplication).generatedComponent() as AppComponent).tokenStoreProvider.get()
        sessions.saveAuthState(AuthStateStore(EncryptedPreferenceStore(application)).getAuthState())
        // Relaunching with no link should yield the saved link, turned into the internal scheme
        // and marked with the is_deferred_deeplink extra.
        val replayed = launch()
        assertEquals(Uri.parse("example-app-internal://benefits"), replayed.data)
        assertTrue(replayed.getBooleanExtra("is_deferred_deeplink", false))
        // The saved link is removed once it has been replayed, so a later launch does not replay
        // it again.
        assertEquals(null, EncryptedPreferenceStore(RuntimeEnvironment.getApplication()).getString("deferred_deeplink"))
    }

    @Test
    fun everyAppLinkFormOpensItsScreen() {
        val application = RuntimeEnvironment.getApplication()
        MemberSession.store(application, server, null)
        val screens = mapOf(
            "preemption?case-number=FR-24-1001" to R.id.housingAd,
            "preemptions" to R.id.preemptions,
            "housing-project?id=prj-1" to R.id.zallaTra,
            "benefit?slug=gronn-hage" to R.id.benefit,
            "benefits" to R.id.benefits,
            "housing-projects" to R.id.talvaVio,
            "profile" to R.id.profile,
            "content-feed?slug=spar-strom-i-vinter" to R.id.content_feed,
            "membership-card" to R.id.membership_card,
        )
        for ((path, screen) in screens) {
            val next = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/$path")))
            // resolveActivity runs the intent through the package manager, so this holds whether
            // the launcher set an explicit component or left it to intent matching.
            assertEquals(MainActivity::class.java.name, application.packageManager.resolveActivity(next, 0)!!.activityInfo.name)
            // Each path gets a fresh MainActivity, and the path is the message of the assertion
            // below, so a failure names the link.
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The screen stands in the back stack (the content feed goes on to the item the link names).
            assertTrue(path, main.navController.currentBackStack.value.any { it.destination.id == screen })
        }
    }
}
