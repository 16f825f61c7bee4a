package no.talvevex.obosapp.scenes.profile

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.b
import stubs.server.l
import stubs.server.obj
import stubs.server.s

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscriptionsTest {
    private val app by lazy { MemberApp("subscriptions") }

    @After
    fun stop() = app.stop()

    private fun subscribed(type: String) =
        app.server.state.member("ola").l("subscriptions").map { it.obj() }.first { it.s("subscriptionType") == type }.b("subscribed")

    @Test
    fun aSubscriptionIsToggled() {
        app.launch()
        // The profile tab loads the subscriptions that the subscriptions screen shows.
        app.driver.step("tab:moreFragment")
        app.driver.step("tap:Newsletters and magazine")
        app.assertShows("Newsletter", "The members' magazine")

        val before = subscribed("OBOS_MAGAZINE_NO")
        app.tap("Subscribe")
        assertEquals(!before, subscribed("OBOS_MAGAZINE_NO"))
        // The screen holds the saved value, so the next tap turns it back.
        app.tap("Subscribe")
        assertEquals(before, subscribed("OBOS_MAGAZINE_NO"))
    }
}
