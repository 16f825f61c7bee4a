package no.talvevex.obosapp.scenes.profile

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
        // Ola gets the newsletter and the magazine, not the Swedish newsletter: only that card offers to sign up.
        app.assertShows("Newsletter", "The members' magazine", "Sign me up", "Unsubscribe")

        app.tap("Sign me up")
        assertTrue(subscribed("NEWSLETTER_SE"))
        // A later visit shows the saved state: every card offers to unsubscribe now.
        app.driver.step("back")
        app.driver.step("tap:Newsletters and magazine")
        app.assertShows("Unsubscribe")
        assertFalse(app.shows("Sign me up"))

        app.tap("Unsubscribe")
        assertFalse(subscribed("NEWSLETTER_NO"))
        app.assertShows("Sign me up")
    }

    @Test
    fun theTopBarArrowLeadsBack() {
        app.launch()
        app.driver.step("tab:moreFragment")
        app.driver.step("tap:Newsletters and magazine")
        app.assertShows("The members' magazine")
        app.driver.step("tap:button 1")
        app.assertShows("Membership card")
    }
}
