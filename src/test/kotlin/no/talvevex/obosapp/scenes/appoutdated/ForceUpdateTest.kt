package no.talvevex.obosapp.scenes.appoutdated

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import no.talvevex.obosapp.scenes.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** J1: a backend that refuses this build (HTTP 412) sends the member to the update screen, whose button opens the store. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForceUpdateTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        System.setProperty("stub.minBuild", "10000")
        server = AppEnvironment.start()
        System.clearProperty("stub.minBuild")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun outdatedBuildOpensTheUpdateScreenWhoseButtonOpensTheStore() {
        val application = RuntimeEnvironment.getApplication()
        MemberSession.store(application, server, null)
        Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(application).nextStartedActivity }.toList()
        val update = started.single { it.component?.className == ForceUpdateActivity::class.java.name }

        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java, update).setup().get()
        activity.findViewById<Button>(2131296464).performClick()
        assertEquals(Uri.parse("market://details?id=" + application.packageName), shadowOf(application).nextStartedActivity.data)
    }
}
