package start

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Drives the app's activities under Robolectric as a user on a device would: it starts the activities
 * that the app starts, taps, types, picks bottom tabs and presses back, and after each step prints the
 * screen as text (the visible views' texts and the Compose semantics texts, in order) and saves a PNG of
 * it in [shots].
 */
class ScreenDriver(private val shots: File) {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val startIntents = HashMap<ActivityController<out Activity>, Intent>()

    /** Who signs in on the sign-in page in the browser: the stand-in's default member when null. */
    var browserMember: String? = null
    private var shotCount = 0
    private var lastToast: String? = null

    val current: Activity? get() = stack.lastOrNull()?.get()

    init {
        shots.mkdirs()
        shots.listFiles()?.forEach { it.delete() }
    }

    /** Starts the intent as Android would start it from outside the app, then waits for the app. */
    fun launch(intent: Intent, label: String, fromApp: Boolean = false) {
        start(intent, fromApp)
        settle()
        show(label)
    }

    /** Runs one step of the command line: tap:TEXT, type:TEXT=VALUE, tab:NAME, back or wait:MS. */
    fun step(step: String) {
        val activity = current ?: error("no activity is showing")
        when {
            step.startsWith("tap:") -> tap(step.removePrefix("tap:"))
            step.startsWith("type:") -> {
                val (field, value) = step.removePrefix("type:").split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                type(field, value)
            }
            step.startsWith("tab:") -> tab(step.removePrefix("tab:"))
            step == "back" -> back(activity)
            step.startsWith("wait:") -> settle(step.removePrefix("wait:").toLong(), Long.MAX_VALUE)
            else -> error("unknown step '$step' (tap:TEXT, type:TEXT=VALUE, tab:NAME, back, wait:MS)")
        }
        settle()
        show(step)
    }

    // ------------------------------------------------------------------ activities

    private fun start(intent: Intent, fromApp: Boolean = false) {
        val component = intent.component ?: RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(intent, 0)?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
        if (component == null || component.packageName != RuntimeEnvironment.getApplication().packageName) {
            if (Browser.opens(intent)) {
                // The sign-in page: the member signs in there, and Android hands the redirect to the app.
                println("   (the browser opens ${intent.data}; ${browserMember ?: "the default member"} signs in)")
                start(Browser.signIn(intent.data!!, browserMember))
                return
            }
            println("   (the app asks another app to handle: $intent)")
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            // An activity in the task gets the intent itself; those above it go.
            val at = stack.indexOfLast { it.get().componentName == component }
            if (at >= 0) {
                while (stack.size > at + 1) stack.removeAt(stack.size - 1).destroyQuietly()
                stack[at].newIntent(Intent(intent).setComponent(component)).restart().resume()
                return
            }
        }
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (intent.flags and newTask == newTask) {
            while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).destroyQuietly()
        } else {
            stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(type, Intent(intent).setComponent(component))
        // What the app starts itself has the app as its referrer, which the navigation library checks
        // before it follows a deep link's destination ids.
        if (fromApp) shadowOf(controller.get()).setCallingPackage(RuntimeEnvironment.getApplication().packageName)
        stack.add(controller)
        startIntents[controller] = intent
        controller.setup()
    }

    /** Starts what the app started, and drops the activities that finished. */
    private fun follow() {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = application.nextStartedActivity ?: break
            dropFinished(resumePrevious = false)
            start(next, fromApp = true)
        }
        dropFinished()
    }

    private fun dropFinished(resumePrevious: Boolean = true) {
        var dropped = false
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            val finished = stack.removeAt(stack.size - 1)
            // Its result goes to the activity below, if that one started it for a result.
            val result = shadowOf(finished.get())
            stack.lastOrNull()?.let { caller ->
                runCatching { shadowOf(caller.get()).receiveResult(startIntents[finished], result.resultCode, result.resultIntent) }
            }
            startIntents.remove(finished)
            finished.destroyQuietly()
            dropped = true
        }
        if (dropped && resumePrevious) stack.lastOrNull()?.let { it.restart(); it.resume() }
    }

    private fun ActivityController<out Activity>.destroyQuietly() {
        runCatching { pause().stop().destroy() }
    }

    /**
     * Lets the app run: main-looper tasks and frames (the clock moves 16 ms at a time), replies from
     * background threads, and activities it starts. Ends once the screen has shown something and stayed
     * the same for [quietMs] of real time, or after [maxMs].
     */
    fun settle(maxMs: Long = 10_000, quietMs: Long = 800) {
        val end = System.currentTimeMillis() + maxMs
        var last: String? = null
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            follow()
            val now = screenLines().joinToString("\n")
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            } else if (now.isNotEmpty() && System.currentTimeMillis() - since >= quietMs) {
                break
            }
            Thread.sleep(10)
        }
    }

    // ------------------------------------------------------------------ what is on the screen

    /** Each shown window of the current activity (its own and its dialogs'), bottom first. */
    private fun windows(): List<View> {
        val activity = current ?: return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<String>
        val roots = names.mapNotNull { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View? }
        return roots.filter { it.isShown && activityOf(it.context).let { owner -> owner == null || owner == activity } }
            .ifEmpty { listOf(activity.window.decorView) }
    }

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    private class Item(val text: String, val view: View?, val node: SemanticsNode?)

    private fun items(): List<Item> {
        val out = ArrayList<Item>()
        windows().forEach { collect(it, out) }
        return out
    }

    private fun collect(view: View, out: MutableList<Item>) {
        if (!view.isShown) return
        when {
            view is BottomNavigationView -> {
                val tabs = (0 until view.menu.size()).map { view.menu.getItem(it) }
                out.add(Item("tabs: " + tabs.joinToString(" | ") { it.title.toString() + if (it.itemId == view.selectedItemId) "*" else "" }, null, null))
                return
            }
            // Laid out first, as the Compose test rule does: a sheet's window lays out only when it draws.
            view is ViewRootForTest -> {
                view.measureAndLayoutForTest()
                collect(view.semanticsOwner.unmergedRootSemanticsNode, false, out)
            }
            view is EditText -> out.add(Item("[${view.text.ifEmpty { view.hint ?: "" }}]", view, null))
            view is TextView && view.text.isNotBlank() ->
                out.add(Item(if (view.isClickable) "(${view.text})" else view.text.toString(), view, null))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** Texts in a clickable node show in (round brackets), a field as its label and its [value]. */
    private fun collect(node: SemanticsNode, inClickable: Boolean, out: MutableList<Item>) {
        val config = node.config
        if (config.getOrNull(SemanticsProperties.InvisibleToUser) != null) return
        val editable = config.getOrNull(SemanticsProperties.EditableText)
        if (editable != null) {
            val label = texts(node).joinToString(" ")
            out.add(Item((if (label.isNotEmpty()) "$label: " else "") + "[$editable]", null, node))
            return
        }
        val clickable = inClickable || SemanticsActions.OnClick in config
        val text = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }
        if (text.isNotBlank()) out.add(Item(if (clickable) "($text)" else text, null, node))
        node.children.forEach { collect(it, clickable, out) }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    fun screenLines(): List<String> = runCatching { items().map { it.text } }.getOrElse { listOf("(screen unreadable: $it)") }

    private fun show(label: String) {
        val activity = current
        println()
        if (activity == null) {
            println("== $label -> the app closed")
            return
        }
        val file = File(shots, "%02d-%s.png".format(shotCount++, activity.javaClass.simpleName))
        save(file)
        println("== $label -> ${activity.javaClass.simpleName}   ($file)")
        screenLines().forEach { println("   $it") }
        val toast = ShadowToast.getTextOfLatestToast()
        if (toast != null && toast != lastToast) println("   toast: $toast")
        lastToast = toast
        System.out.flush()
    }

    private fun save(file: File) {
        val roots = windows()
        val base = roots.firstOrNull() ?: return
        if (base.width <= 0 || base.height <= 0) return
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        roots.forEachIndexed { index, root ->
            canvas.save()
            if (index > 0) {
                // A dialog's window: dimmed background, the window centred as on a device.
                canvas.drawColor(Color.argb(0x66, 0, 0, 0))
                canvas.translate((base.width - root.width) / 2f, (base.height - root.height) / 2f)
            }
            root.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // ------------------------------------------------------------------ steps

    private fun find(text: String): Item {
        val all = items()
        fun bare(s: String) = s.removeSurrounding("(", ")").removeSurrounding("[", "]")
        return all.firstOrNull { bare(it.text) == text }
            ?: all.firstOrNull { bare(it.text).equals(text, ignoreCase = true) }
            ?: all.firstOrNull { it.text.contains(text, ignoreCase = true) }
            ?: error("nothing on the screen reads '$text'")
    }

    private fun clickableOf(view: View): View? {
        var v: View? = view
        while (v != null) {
            if (v.isClickable && v.isEnabled) return v
            v = v.parent as? View
        }
        return null
    }

    private fun tap(text: String) {
        val item = find(text)
        item.view?.let { view ->
            (clickableOf(view) ?: error("'$text' cannot be tapped")).performClick()
            return
        }
        var node = item.node
        while (node != null) {
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return }
            node = node.parent
        }
        error("'$text' cannot be tapped")
    }

    private fun type(field: String, value: String) {
        val item = items().firstOrNull { it.text.startsWith("$field: [") } ?: find(field)
        (item.view as? EditText ?: (item.view?.parent as? ViewGroup)?.let { firstEditText(it) })?.let {
            it.setText(value)
            return
        }
        var node = item.node
        while (node != null) {
            node.config.getOrNull(SemanticsActions.SetText)?.action?.let { it(AnnotatedString(value)); return }
            node = node.parent
        }
        error("'$field' is no field to type into")
    }

    private fun firstEditText(group: ViewGroup): EditText? {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is EditText -> return child
                is ViewGroup -> firstEditText(child)?.let { return it }
            }
        }
        return null
    }

    /** Back goes to the window in front: a dialog if one is open, else the activity. */
    private fun back(activity: Activity) {
        val front = windows().last()
        if (front != activity.window.decorView) {
            front.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            front.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else {
            activity.onBackPressed()
        }
        dropFinished()
    }

    private fun tab(name: String) {
        val activity = current ?: error("no activity is showing")
        val bar = findBar(activity.window.decorView) ?: error("this screen has no bottom tabs")
        val item = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.firstOrNull {
            it.title.toString().equals(name, ignoreCase = true) ||
                activity.resources.getResourceEntryName(it.itemId).equals(name, ignoreCase = true)
        } ?: error("no tab '$name'")
        bar.findViewById<View>(item.itemId).performClick()
    }

    private fun findBar(view: View): BottomNavigationView? {
        if (view is BottomNavigationView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findBar(view.getChildAt(i))?.let { return it }
        return null
    }
}
