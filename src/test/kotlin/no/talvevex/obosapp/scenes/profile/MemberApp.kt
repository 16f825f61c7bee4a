package no.talvevex.obosapp.scenes.profile

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDeepLinkBuilder
import java.io.File
import app.deeplink.DeepLinks
import no.talvevex.obosapp.scenes.launcher.LauncherActivity
import no.talvevex.obosapp.scenes.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppEnvironment
import start.MemberSession
import start.ScreenDriver
import stubs.server.StubServer

/**
 * The app started from the launcher for a member who signed in earlier, against the stub backend,
 * driven through the shell's ScreenDriver. A member-area screen that a test does not reach through the
 * profile tab is opened by its destination id, as the app's pushes would.
 */
class MemberApp(name: String, member: String? = "ola") {
    // The environment first: the app, created on first use, needs the Keystore stand-in and the backend.
    val server: StubServer = AppEnvironment.start(framesWithTime = true)
    val application: Application = RuntimeEnvironment.getApplication()
    val driver = ScreenDriver(File("target/screens/$name"))

    init {
        if (member != null) MemberSession.store(application, server, member)
    }

    /**
     * Starts the app from the launcher, which opens the main screen for a member; with [link], the app link is
     * turned into the in-app link the launcher hands to the main screen.
     */
    fun launch(link: String? = null) {
        val intent = if (link != null) {
            DeepLinks.toDeepLinkIntent(Uri.parse(link))!!.setClass(application, MainActivity::class.java)
        } else {
            // The launcher sets the app up (its remote config defaults among it) and opens the main screen.
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(application, LauncherActivity::class.java.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        driver.launch(intent, "start")
    }

    val main: MainActivity get() = driver.current as MainActivity

    /**
     * Opens [destination] by a deep link to its id, as the app's pushes do; unlike navigate(id), it
     * reaches the destinations of the included area graphs. The main screen follows it in place.
     */
    fun open(destination: Int) {
        val intent = NavDeepLinkBuilder(main).setComponentName(MainActivity::class.java)
            .setGraph(main.navController.graph).setDestination(destination)
            .createTaskStackBuilder().editIntentAt(0)!!.setFlags(0)
        shadowOf(main).setCallingPackage(application.packageName)
        main.navController.handleDeepLink(intent)
        driver.settle()
    }

    fun screen(): List<String> = driver.screenLines()

    fun shows(text: String): Boolean = screen().any { it.contains(text) }

    fun assertShows(vararg texts: String) {
        waitFor { texts.all { text -> shows(text) } }
        val lines = screen()
        for (text in texts) assertTrue("'$text' is not on the screen:\n" + lines.joinToString("\n"), lines.any { it.contains(text) })
    }

    /**
     * Taps the Compose node that reads [text], the front window first (a sheet before the screen
     * behind it), without letting the driver follow what the tap starts.
     */
    fun click(text: String) {
        waitFor { frontNodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        val node = frontNodes().firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        } ?: error("nothing reads '$text'")
        var n: SemanticsNode? = node
        while (n != null) {
            n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return }
            n = n.parent
        }
        error("'$text' cannot be tapped")
    }

    /**
     * Lets the app go on until [done] holds, for at most [maxMs]: a screen may stand still longer than the
     * driver's quiet time while a reply is out on a busy machine.
     */
    private fun waitFor(maxMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + maxMs
        while (!done() && System.currentTimeMillis() < end) driver.settle(maxMs = 1_000, quietMs = 200)
    }

    /** Taps [text] in the front window, then lets the app settle. */
    fun tap(text: String) {
        click(text)
        driver.settle()
    }

    /** Scrolls the front window's list down, as the member would, until [text] comes into view. */
    fun scrollTo(text: String) {
        repeat(20) {
            if (shows(text)) return
            val list = frontNodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: error("nothing scrolls")
            list.config[SemanticsActions.ScrollBy].action!!(0f, list.size.height / 2f)
            driver.settle()
        }
        error("'$text' does not come into view:\n" + screen().joinToString("\n"))
    }

    /** Types [value] into the text field labelled [label] in the front window. */
    fun type(label: String, value: String) {
        val field = frontNodes().firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.EditableText) != null && texts(node).any { it == label }
        } ?: error("no field '$label'")
        field.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(value))
        driver.settle()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** The Compose nodes of every shown window of the app, the front window first. */
    private fun frontNodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<String>
        val roots = names.mapNotNull { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View? }
            .filter { it.isShown }
        return roots.reversed().flatMap { nodes(it) }
    }

    private fun nodes(view: View): List<SemanticsNode> = when {
        // Laid out first, as the Compose test rule does: a sheet's window lays out only when it draws.
        view is ViewRootForTest -> { view.measureAndLayoutForTest(); all(view.semanticsOwner.unmergedRootSemanticsNode) }
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    fun stop() = server.stop()
}
