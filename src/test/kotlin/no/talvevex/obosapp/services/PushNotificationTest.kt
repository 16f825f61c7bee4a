/*
 * Robolectric tests that feed FirebaseMessagingHandlerService data-only messages and follow the
 * notification it posts into MainActivity. start brings up a backend through AppEnvironment and
 * stores a session with MemberSession before each test, and stop shuts the backend down. receive
 * calls onMessageReceived on a freshly created service and returns only the notifications that
 * this call added. tap replays the notification's content intent through ScreenDriver and returns
 * the activity it opened, whose navController shows where the message led.
 */
package no.talvevex.obosapp.services

import android.app.Notification
import android.app.NotificationManager
import androidx.navigation.NavDestination.Companion.hierarchy
import app.deeplink.NotificationChannels
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.main.MainActivity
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
import start.ScreenDriver
import stubs.server.StubServer

/** I1 and I2: a push message posts a notification on its channel, and tapping it opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushNotificationTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = AppEnvironment.start(framesWithTime = true)
        MemberSession.store(RuntimeEnvironment.getApplication(), server, null)
    }

    @After
    fun stop() = server.stop()

    /** Hands the service a message and returns the notifications it posted. */
    private fun receive(vararg data: Pair<String, String>): List<Notification> {
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // The notifications posted earlier are subtracted at the end, so a test that receives
        // twice gets only the second message's notification, and single() can check that one
        // message posts exactly one notification.
        val before = notifications.allNotifications
        // A new service is built and created for each message, so onCreate runs before
        // onMessageReceived.
        val service = Robolectric.buildService(FirebaseMessagingHandlerService::class.java).create().get()
        // The message carries only a data map and no notification payload, so any notification
        // comes from the service's own code.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        return notifications.allNotifications - before.toSet()
    }

    /** Taps the notification and returns the main screen it opens, with the destination it shows. */
    private fun tap(notification: Notification): MainActivity {
        val screen = ScreenDriver(File("target/screens/push"))
        // The system starts it for the app that posted the notification, so the app is its referrer.
        screen.launch(shadowOf(notification.contentIntent).savedIntents.last(), "notification tapped", fromApp = true)
        // The cast fails if the tap opened any activity other than MainActivity.
        return screen.current as MainActivity
    }

    @Test
    fun linkMessageNotifiesAndItsTapOpensTheBenefit() {
        val notification = receive("link" to "https://deeplink.example/benefit?slug=gronn-hage", "title" to "Ny rabatt", "body" to "Hagerabatt nå").single()
        assertEquals(NotificationChannels.Channel.BENEFIT.value, notification.channelId)
        assertEquals("Ny rabatt", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Hagerabatt nå", notification.extras.getString(Notification.EXTRA_TEXT))

        val main = tap(notification)
        // The slug argument comes from the link's query, so the benefit screen opens for
        // gronn-hage.
        assertEquals(R.id.benefit, main.navController.currentDestination?.id)
        assertEquals("gronn-hage", main.navController.currentBackStackEntry?.arguments?.getString("slug"))
    }

    @Test
    fun pushDataOpensItsScreenAndAnUnknownScreenTheDefaultOne() {
        val caseView = receive("push_data" to """{"screen":"horizonCaseView","case_number":"FR-24-1001"}""", "title" to "Forkjøp", "body" to "Ny bolig").single()
        // The screen value in push_data picks the channel: horizonCaseView gives PREEMPTION, and
        // case_number reaches the destination as crmCaseNumber.
        assertEquals(NotificationChannels.Channel.PREEMPTION.value, caseView.channelId)
        val main = tap(caseView)
        // hierarchy is searched because the current destination may sit inside the housingAd graph
        // rather than be housingAd itself.
        assertTrue(main.navController.currentDestination!!.hierarchy.any { it.id == R.id.housingAd })
        assertEquals("FR-24-1001", main.navController.currentBackStackEntry?.arguments?.getString("crmCaseNumber"))

        val unknown = receive("push_data" to """{"screen":"nowhere"}""", "title" to "Hei", "body" to "Noe nytt").single()
        // An unknown screen falls back to the DEFAULT channel and, when tapped, to the feed.
        assertEquals(NotificationChannels.Channel.DEFAULT.value, unknown.channelId)
        assertEquals(R.id.feedFragment, tap(unknown).navController.currentDestination?.id)
    }

    @Test
    fun messageWithoutTitleOrTextPostsNothing() {
        // The first message lacks a title and the second lacks a body; neither may post a
        // notification.
        assertTrue(receive("link" to "https://deeplink.example/benefits", "body" to "Uten tittel").isEmpty())
        assertTrue(receive("push_data" to """{"screen":"profile"}""", "title" to "Uten tekst").isEmpty())
    }
}
