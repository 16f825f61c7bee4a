package no.talvevex.obosapp.scenes.benefits

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import java.io.File
import no.talvevex.obosapp.scenes.launcher.LauncherActivity
import org.robolectric.RuntimeEnvironment
import start.AppEnvironment
import start.MemberSession
import start.ScreenDriver
import stubs.server.StubServer

/**
 * The app as a signed-in member starts it, on the benefits tab, against the stub backend; taps go
 * through the screen driver of the start command, and the Compose rule finds what lies out of view.
 */
class BenefitsApp(private val compose: ComposeTestRule, name: String, member: String? = null) {
    val server: StubServer = AppEnvironment.start()
    val screen = ScreenDriver(File("target/screens/$name"))

    init {
        val application = RuntimeEnvironment.getApplication()
        MemberSession.store(application, server, member)
        screen.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(application, LauncherActivity::class.java), "start")
        screen.step("tab:familyFragment")
    }

    /** The screen once Compose has caught up: the Compose rule's clock runs the frames that recompose it. */
    val lines: List<String> get() = idle().let { screen.screenLines() }

    fun shows(text: String) = lines.any { it.contains(text) }

    /** Whether the screen's list holds [text], in view or further down (it is scrolled to it). */
    fun listed(text: String) =
        runCatching { compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text)) }.isSuccess && shows(text)

    fun step(step: String) {
        idle()
        screen.step(step)
    }

    private fun idle() {
        compose.waitForIdle()
        screen.settle()
    }

    /** Scrolls the screen's list until [text] is in view, then taps it. */
    fun open(text: String) {
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text))
        screen.settle()
        step("tap:$text")
    }

    /** Taps the control that carries [description] (an icon button has no text). */
    fun tapIcon(description: String) {
        compose.onAllNodes(hasContentDescription(description))[0].performClick()
        screen.settle()
    }

    fun clipboard(): String? =
        (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .primaryClip?.getItemAt(0)?.text?.toString()

    fun stop() = server.stop()
}
