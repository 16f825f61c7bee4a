package no.talvevex.obosapp.scenes.zallatra

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppEnvironment
import start.MemberSession
import stubs.server.StubServer
import java.time.Duration

/**
 * What the housing-project tests share: the stub backend with a signed-in member, the main
 * activity, waiting for the backend and the main looper, and finding screens and texts.
 */
object ProjectsHarness {

    val app get() = RuntimeEnvironment.getApplication()

    /** Starts the stub backend and signs the default member in. */
    fun start(): StubServer {
        val server = AppEnvironment.start()
        MemberSession.store(app, server, null)
        // A browser, so links open outside the app as on a device.
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        return server
    }

    /**
     * Starts the main activity with [intent]. What the app starts itself (a push's notification) has
     * the app as its referrer, [fromApp], which the navigation library checks before it follows a deep
     * link's destination ids.
     */
    fun launch(intent: Intent = Intent(app, MainActivity::class.java), fromApp: Boolean = false): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        if (fromApp) shadowOf(controller.get()).setCallingPackage(app.packageName)
        return controller.setup().get()
    }

    /** Runs the main looper, with time passing, while the backend answers. */
    fun idle(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until [condition] holds; fails after [timeoutMs]. */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!runCatching(condition).getOrDefault(false)) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun MainActivity.host(): NavHostFragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun MainActivity.destination(): Int? = navController.currentDestination?.id

    /** Every fragment now added, dialogs and child fragments included. */
    fun MainActivity.allFragments(): List<Fragment> {
        fun walk(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + walk(it.childFragmentManager) }
        return walk(supportFragmentManager)
    }

    inline fun <reified T : Fragment> MainActivity.shown(): T =
        allFragments().filterIsInstance<T>().lastOrNull { it.isAdded }
            ?: throw AssertionError("${T::class.java.simpleName} is not shown")

    /** The texts of the visible text views under this view, top to bottom as laid out. */
    fun View.texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return out
    }

    /** The first visible view under this one whose own text is [text]. */
    fun View.withText(text: String): View? {
        if (visibility != View.VISIBLE) return null
        if (this is TextView && this.text?.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    /** Clicks the list row (or the chip) showing [text], scrolling the list to it as a user would. */
    fun RecyclerView.clickRow(text: String) {
        val seen = mutableListOf<List<String>>()
        for (position in 0 until (adapter?.itemCount ?: 0)) {
            scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val row = layoutManager?.findViewByPosition(position) ?: continue
            if (row.withText(text) != null) {
                row.performClick()
                return
            }
            seen += row.texts()
        }
        throw AssertionError("No row \"$text\" in $seen")
    }
}
