/*
 * Opens a real MainActivity under Robolectric with native graphics and navigates to article art-1.
 * It waits up to ten seconds for the article's title. It then taps a link inside a Compose
 * paragraph by locating one character's box from the text layout, and expects an ACTION_VIEW
 * intent. Next it scrolls to one text of each module kind, and finally walks the View tree for a
 * YouTubePlayerView. A stub backend and a stored member session are set up before each test, and
 * the server is stopped after it.
 */
package no.talvevex.obosapp.scenes.contentfeed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.performScrollToNode
import androidx.core.os.bundleOf
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import start.AppEnvironment
import start.MemberSession
import stubs.server.StubServer

/**
 * An article of the stand-in, opened as the feed opens it, shows every kind of module, and its
 * portable-text links open in the browser.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = AppEnvironment.start()
        // A null member stores the session of the stub's default member.
        MemberSession.store(RuntimeEnvironment.getApplication(), server, null)
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /**
     * Depth-first walk that yields each view before its descendants, recursing into a ViewGroup's
     * children in index order; a plain View yields only itself.
     */
    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun articleShowsEveryModuleAndOpensItsLinks() {
        // setup() brings MainActivity to resumed, so its navController is ready for the next call.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        // Navigates by destination id with the argument id set to art-1.
        main.navController.navigate(R.id.toArticle, bundleOf("id" to "art-1"))
        // Advances until a node with the title exists and throws after 10_000 ms.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Slik sparer du strøm i vinter")).fetchSemanticsNodes().isNotEmpty() }

        // A link in the text opens in the browser. Scrolled down from the top until the facts show,
        // the paragraph with the link sits clear of the bars over the article.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Fakta"))
        // Matches by substring because the paragraph holds more text than these words.
        val paragraph = compose.onNodeWithText("forbruket time for time", substring = true)
        val layouts = ArrayList<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list with the paragraph's layout, which gives
        // character positions in the text.
        paragraph.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // Takes a character inside the word rather than at its edge: if "forbruket" starts at
        // index 40, the box is that of index 42, and its center lies on the link.
        val link = layouts.first().getBoundingBox(layouts.first().layoutInput.text.indexOf("forbruket") + 2)
        paragraph.performTouchInput { click(link.center) }
        // Lets the click handler run before the shadow activity is asked for the started intent.
        compose.waitForIdle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://articles.example/forbruk", opened.dataString)

        listOf(
            "Det meste av strømmen går til oppvarming", // text
            "Fakta", "Oppvarming: ca. 60 %", // facts
            "Dette kan du gjøre i dag", "Tett lister rundt vinduer", // bullet list
            "Termostaten står på 20 grader.", // image caption
            "Mer for deg", "Fem tips til bedre inneklima", "Regjeringens råd om strøm", // content list
            "Trenger du hjelp med energisparing?", "Bestill rådgivning", // banner
        ).forEach { text ->
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true))
            // Each text is first scrolled into view, since nodes far below may not exist yet;
            // assertExists then requires the node in the tree.
            compose.onNodeWithText(text, substring = true).assertExists()
        }
        // the video module plays through the YouTube player
        assertTrue(views(main.window.decorView).any { it is YouTubePlayerView })
    }
}
