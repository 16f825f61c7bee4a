/*
 * Checks the content feed tab of MainActivity under Robolectric, using a Compose test rule and a
 * StubServer started fresh for each test. Each test starts the backend and stores a member session
 * before any activity is built, and stops the server afterwards. A test builds MainActivity either
 * plainly or from a deep link intent. It then waits for text through the compose rule and reads
 * the nav controller's current destination to see where navigation went. The error test edits the
 * server's shared feed state under its lock, first so the feed fails and then so it recovers.
 */
package no.talvevex.obosapp.scenes.contentfeed

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.deeplink.DeepLinks
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import start.AppEnvironment
import start.MemberSession
import stubs.server.StubServer

/**
 * The feed tab of a signed-in member: the stand-in's feed items of every kind, an article opened
 * from it, and the error state with its retry.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContentFeedFragmentTest {
    /**
     * createEmptyComposeRule launches no activity of its own; it finds the Compose content of the
     * activity each test builds with Robolectric, so MainActivity must be built before nodes are
     * queried.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = AppEnvironment.start()
        // Runs in @Before, ahead of every activity build, so MainActivity starts with the member
        // session already stored.
        MemberSession.store(RuntimeEnvironment.getApplication(), server, null)
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    private fun openFeed(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()

    /**
     * Polls for up to 10,000 ms until at least one semantics node contains the text as a
     * substring. waitUntil throws on timeout, so a feed that never loads fails here.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun feedShowsEveryKindOfItemAndOpensAnArticle() {
        val main = openFeed()
        waitForText("Slik sparer du strøm i vinter")
        // article, partner, event, contest and campaign, in the stand-in's order
        listOf(
            "Slik sparer du strøm i vinter",
            "15 % på møbler hos Fjordlys Interiør",
            "Sommerkonsert i parken",
            "Vinn et helgeopphold på fjellet",
            "Vårkampanje: 25 % på maling",
        ).forEach { title ->
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
            // The list is lazy, so an item that is off screen has no node; without the scroll just
            // above, assertExists would fail for items further down.
            compose.onNodeWithText(title).assertExists()
        }

        // The loop left the list at its last item, so the test scrolls back to the first before
        // clicking it.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Slik sparer du strøm i vinter"))
        compose.onNodeWithText("Slik sparer du strøm i vinter").performClick()
        // Lets the click's navigation finish before the current destination is read.
        compose.waitForIdle()
        assertEquals(R.id.Article, main.navController.currentDestination?.id)
        waitForText("Det meste av strømmen går til oppvarming")
    }

    @Test
    fun backFromALinkedArticleShowsTheFeed() {
        // toDeepLinkIntent returns a nullable intent, hence the !!. setClass turns the converted
        // intent into an explicit one for MainActivity, which is then built from it directly.
        val link = DeepLinks.toDeepLinkIntent(Uri.parse("https://deeplink.example/content-feed?slug=spar-strom-i-vinter"))!!
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        waitForText("Det meste av strømmen går til oppvarming")
        assertEquals(R.id.Article, main.navController.currentDestination?.id)

        // The article sits above content_feed in the back stack, so one back press pops it.
        main.onBackPressedDispatcher.onBackPressed()
        // The test waits for a feed heading and then for idle before reading the destination.
        waitForText("Articles")
        compose.waitForIdle()
        assertEquals(R.id.content_feed, main.navController.currentDestination?.id)
        compose.onNodeWithText("Det meste av strømmen går til oppvarming").assertDoesNotExist()
    }

    @Test
    fun feedErrorShowsRetryAndRecovers() {
        // The stand-in fails the feed request until its content is back.
        val content = synchronized(server.state) { server.state.feed.remove("content") }
        openFeed()
        waitForText("Could not load articles")
        compose.onNodeWithText("Slik sparer du strøm i vinter").assertDoesNotExist()

        synchronized(server.state) { server.state.feed["content"] = content }
        // The retry button is found by the text of its string resource, so the test follows
        // whatever that string holds.
        compose.onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.common__take_me_home)).performClick()
        waitForText("Slik sparer du strøm i vinter")
        // substring = true also catches the error text when it is part of a longer string.
        compose.onNodeWithText("Could not load articles", substring = true).assertDoesNotExist()
    }
}
