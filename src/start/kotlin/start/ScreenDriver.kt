package start

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import kotlin.math.abs
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Drives the app's activities under Robolectric as a user on a device would: it starts the activities
 * that the app starts, taps with a finger (a touch where the control is drawn, scrolled into view first),
 * types, picks bottom tabs and presses back, answers the app's permission requests as the user who allowed
 * only what was granted beforehand, hands [pickedFile] to the system file picker, and after each step prints
 * the screen as text (the visible views' texts and the Compose semantics texts, in order) and saves a PNG of
 * it in [shots].
 */
class ScreenDriver(private val shots: File) {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val startIntents = HashMap<ActivityController<out Activity>, Intent>()
    private val stopped = HashSet<ActivityController<out Activity>>()

    /** Who signs in on the sign-in page in the browser: the stand-in's default member when null. */
    var browserMember: String? = null

    /** What the system file picker hands back when the app opens it (a content Uri of the media store). */
    var pickedFile: Uri? = null
    private var shotCount = 0
    private var lastToast: String? = null
    private val answered = ArrayList<Any>()
    private val notes = ArrayList<String>()

    val current: Activity? get() = stack.lastOrNull()?.get()

    init {
        shots.mkdirs()
        shots.listFiles()?.forEach { it.delete() }
        // A phone that the user touches is in touch mode: a tap then moves focus only to what takes it in touch mode.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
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
            val picker = intent.action == Intent.ACTION_GET_CONTENT || intent.action == Intent.ACTION_OPEN_DOCUMENT
            if (picker && pickedFile != null && current != null) {
                // The system file picker: the user picks the given file, which comes back as the picker returns it.
                println("   (the file picker opens; the user picks $pickedFile)")
                shadowOf(current).receiveResult(intent, Activity.RESULT_OK, Intent().setData(pickedFile))
                return
            }
            // The system's permission dialog is answered with the request itself (answerPermissions).
            if (intent.action != "android.content.pm.action.REQUEST_PERMISSIONS") println("   (the app asks another app to handle: $intent)")
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            // An activity in the task gets the intent itself; those above it go.
            val at = stack.indexOfLast { it.get().componentName == component }
            if (at >= 0) {
                while (stack.size > at + 1) stack.removeAt(stack.size - 1).destroyQuietly()
                stopped.remove(stack[at])
                stack[at].newIntent(Intent(intent).setComponent(component)).restart().resume()
                return
            }
        }
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (intent.flags and newTask == newTask) {
            while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).destroyQuietly()
        } else {
            stack.lastOrNull()?.let { if (!it.get().isFinishing && stopped.add(it)) it.pause().stop() }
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

    /** Starts what the app started, drops the activities that finished, and answers permission requests. */
    private fun follow() {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = application.nextStartedActivity ?: break
            dropFinished(resumePrevious = false)
            start(next, fromApp = true)
        }
        dropFinished()
        stack.forEach { answerPermissions(it.get()) }
    }

    /**
     * Answers the activity's new permission request as Android would for a user who allowed only what was
     * granted before the launch: granted ones at once, the others denied in the system's dialog.
     */
    private fun answerPermissions(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (answered.any { it === request }) return
        answered.add(request)
        val results = request.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray()
        request.requestedPermissions.filterIndexed { i, _ -> results[i] != PackageManager.PERMISSION_GRANTED }.forEach {
            notes.add("permission: the app asked for ${it.removePrefix("android.permission.")}; the user denied it (not given with --allow)")
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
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
        if (dropped && resumePrevious) stack.lastOrNull()?.let { stopped.remove(it); it.restart(); it.resume() }
    }

    private fun ActivityController<out Activity>.destroyQuietly() {
        stopped.remove(this)
        runCatching { pause().stop().destroy() }
    }

    /**
     * Lets the app run: main-looper tasks and frames (the clock moves 16 ms at a time), replies from
     * background threads, and activities it starts. Ends once the screen has shown something and stayed
     * the same for [quietMs] of real time, or after [maxMs] once no layout of the screen is pending (before
     * its layout, nothing is where a finger would touch it).
     */
    fun settle(maxMs: Long = 10_000, quietMs: Long = 800) {
        val end = System.currentTimeMillis() + maxMs
        var last: String? = null
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < end || windows().any { it.parent != null && it.isLayoutRequested }) {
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
        // An activity's own window has the application behind its context: it is known by its decor view.
        return roots.filter { root ->
            root.isShown && (stack.firstOrNull { it.get().window.decorView === root }?.get() ?: activityOf(root.context)).let { it == null || it == activity }
        }
            .ifEmpty { listOf(activity.window.decorView) }
    }

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    /**
     * A text or control on the screen: [view] is its View, or the Compose view that holds [node]. A control
     * without text or description has its [kind] and gets a number on the screen.
     */
    private data class Item(val text: String, val view: View?, val node: SemanticsNode?, val kind: String? = null)

    /** The items of each shown window, bottom first; controls of a kind are numbered across the screen. */
    private fun windowItems(): List<List<Item>> {
        val count = HashMap<String, Int>()
        return windows().map { window ->
            ArrayList<Item>().also { collect(window, it) }.map { item ->
                item.kind?.let { item.copy(text = "($it ${count.merge(it, 1, Int::plus)}${item.text})") } ?: item
            }
        }
    }

    private fun items(): List<Item> = windowItems().flatten()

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
                collect(view.semanticsOwner.unmergedRootSemanticsNode, view, false, out)
            }
            view is EditText -> out.add(Item("[${view.text.ifEmpty { view.hint ?: "" }}]", view, null))
            view is CompoundButton && view.text.isBlank() -> out.add(control(view, view.isChecked,
                when (view) { is Switch, is SwitchCompat -> "switch"; is RadioButton -> "radio button"; else -> "checkbox" }))
            view is TextView && view.text.isNotBlank() -> out.add(Item((if (view.isClickable) "(${view.text})" else view.text.toString()) +
                if (view is CompoundButton && view.isChecked) ": on" else "", view, null))
            view.isClickable && !hasText(view) ->
                out.add(control(view, false, if (isImage(view)) "image" else "button"))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** A control without text: by its content description, else by its kind (numbered later); a ticked one says so. */
    private fun control(view: View, on: Boolean, kind: String): Item {
        val state = if (on) ": on" else ""
        val description = view.contentDescription?.takeIf { it.isNotBlank() }
        return if (description != null) Item("($description$state)", view, null) else Item(state, view, null, kind)
    }

    /** An image, or a frame that holds just one (a gallery's page). */
    private fun isImage(view: View): Boolean =
        view is ImageView && view !is ImageButton || view is ViewGroup && view.childCount == 1 && isImage(view.getChildAt(0))

    private fun hasText(view: View): Boolean = view is ViewRootForTest || view is TextView && view.text.isNotBlank() ||
        view is ViewGroup && (0 until view.childCount).any { view.getChildAt(it).let { child -> child.isShown && hasText(child) } }

    /** Texts in a clickable node show in (round brackets), a field as its label and its [value]. */
    private fun collect(node: SemanticsNode, host: View, inClickable: Boolean, out: MutableList<Item>) {
        val config = node.config
        if (config.getOrNull(SemanticsProperties.InvisibleToUser) != null) return
        val editable = config.getOrNull(SemanticsProperties.EditableText)
        if (editable != null) {
            val label = texts(node).joinToString(" ")
            out.add(Item((if (label.isNotEmpty()) "$label: " else "") + "[$editable]", host, node))
            return
        }
        val clickable = inClickable || SemanticsActions.OnClick in config
        val text = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }
        val toggle = config.getOrNull(SemanticsProperties.ToggleableState)
        if (text.isNotBlank()) {
            out.add(Item(if (clickable) "($text)" else text, host, node))
        } else if (!inClickable && (clickable || toggle != null) && texts(node).isEmpty()) {
            val state = if (toggle == ToggleableState.On) ": on" else ""
            val description = descriptions(node).joinToString(" ")
            val kind = config.getOrNull(SemanticsProperties.Role)?.toString()?.replace(Regex("(?<=.)(?=[A-Z])"), " ")?.lowercase()
            out.add(if (description.isNotEmpty()) Item("($description$state)", host, node) else Item(state, host, node, kind ?: "button"))
        }
        node.children.forEach { collect(it, host, clickable, out) }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }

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
        notes.forEach { println("   $it") }
        notes.clear()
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

    /** The item that reads [text], in the window in front first; a list is scrolled down to it if need be. */
    private fun find(text: String): Item {
        fun bare(s: String) = s.removeSurrounding("(", ")").removeSurrounding("[", "]")
        var scrolls = 0
        while (true) {
            for (all in windowItems().asReversed()) {
                for (reads in listOf<(Item) -> Boolean>({ bare(it.text) == text }, { bare(it.text).equals(text, ignoreCase = true) },
                        { it.text.contains(text, ignoreCase = true) })) {
                    // One in view before one out of it (further down a list, or on the next page of a pager).
                    all.filter(reads).let { hits -> (hits.firstOrNull { shown(it) } ?: hits.firstOrNull())?.let { return it } }
                }
            }
            check(scrolls++ < 30 && scrollDown()) { "nothing on the screen reads '$text'" }
            settle(3_000, 300)
            rest()
        }
    }

    /** A tap as a finger gives it: on the words of [text] where they are a link, on the box a label is beside, else on the item. */
    private fun tap(text: String) {
        var item = find(text)
        var scrolls = 0
        while (scrolls++ < 5 && reveal(item)) {
            settle(3_000, 300)
            rest()
            item = find(text)
        }
        if (item.view == null) error("'$text' cannot be tapped")
        touch(linkWords(item, text) ?: centre(labelled(item) ?: item))
    }

    /**
     * Lets a scrolled list come to rest before a finger touches it (a touch on a moving list only stops it): frames
     * run while a Compose animation awaits one, such as a scroll still running at the list's end, for at most 2 s.
     */
    private fun rest() {
        repeat(125) {
            if (Recomposer.runningRecomposers.value.none { it.hasPendingWork }) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** The item's bounds on the screen. */
    private fun bounds(item: Item): RectF {
        val view = item.view!!
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val node = item.node ?: return RectF(at[0].toFloat(), at[1].toFloat(), at[0] + view.width.toFloat(), at[1] + view.height.toFloat())
        val p = node.positionInRoot
        return RectF(at[0] + p.x, at[1] + p.y, at[0] + p.x + node.size.width, at[1] + p.y + node.size.height)
    }

    private fun centre(item: Item) = bounds(item).let { PointF(it.centerX(), it.centerY()) }

    /**
     * Scrolls the lists that hold [item], Compose ones and then View ones, until its centre is in their visible
     * part and the window's, and out from under a control in front of it, as a user would; says whether
     * anything scrolled.
     */
    private fun reveal(item: Item): Boolean {
        val node = item.node
        val view = item.view ?: return false
        if (shown(item)) return false
        val lists = generateSequence(node?.parent) { it.parent }.filter { SemanticsActions.ScrollBy in it.config }.toList()
        var moved = false
        lists.forEach { list ->
            val shown = list.boundsInRoot
            val centre = node!!.centre()
            if (!shown.contains(centre)) moved = list.config[SemanticsActions.ScrollBy].action!!(centre.x - shown.center.x, centre.y - shown.center.y) || moved
        }
        if (moved) return true
        val box = bounds(item)
        // How far it moves up (down when less than 0) to come out from under a bar in front, in a list that can go that way.
        val up = cover(item)?.let { if (it.centerY() > view.rootView.height / 2) box.bottom - it.top else box.top - it.bottom } ?: 0f
        val list = lists.firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { r -> if (up > 0) r.value() < r.maxValue() else r.value() > 0 } == true }
        if (up != 0f && list != null) return list.config[SemanticsActions.ScrollBy].action!!(0f, up)
        val holder = generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it.canScrollVertically(if (up > 0) 1 else -1) }
        if (up != 0f && holder != null) return true.also { holder.scrollBy(0, up.toInt()) }
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return view.requestRectangleOnScreen(Rect(box.left.toInt() - at[0], box.top.toInt() - at[1], box.right.toInt() - at[0], box.bottom.toInt() - at[1]), true)
    }

    /** Whether the centre of [item] lies in the visible part of the lists that hold it and of the window, and no control in front covers it. */
    private fun shown(item: Item): Boolean {
        val view = item.view ?: return false
        val seen = Rect()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val centre = item.node?.centre() ?: Offset(view.width / 2f, view.height / 2f)
        return view.getGlobalVisibleRect(seen) && seen.contains(at[0] + centre.x.toInt(), at[1] + centre.y.toInt()) &&
            item.node.let { it == null || it.boundsInRoot.contains(centre) } && cover(item) == null
    }

    /**
     * Where a control or field drawn after [item] in its window (a bar in front of a list), neither part of it nor
     * holding it, takes a touch over its centre: the bounds of its clickable node or of its view.
     */
    private fun cover(item: Item): RectF? {
        val centre = centre(item)
        val window = windowItems().firstOrNull { all -> all.any { it.view === item.view } } ?: return null
        val at = window.indexOfFirst { it.view === item.view && it.node?.id == item.node?.id }
        fun line(node: SemanticsNode?) = generateSequence(node) { it.parent }.map { it.id }.toList()
        return window.drop(at + 1).filter { it.view != null && (it.text.startsWith("(") || "[" in it.text) }
            .map { other -> other.copy(node = generateSequence(other.node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: other.node) }
            .firstOrNull { other ->
                val related = if (item.node != null && other.view === item.view) other.node!!.id in line(item.node) || item.node.id in line(other.node)
                    else generateSequence(other.view) { it.parent as? View }.any { it === item.view } || generateSequence(item.view) { it.parent as? View }.any { it === other.view }
                !related && bounds(other).contains(centre.x, centre.y)
            }?.let { bounds(it) }
    }

    private fun SemanticsNode.centre() = positionInRoot + Offset(size.width / 2f, size.height / 2f)

    /** Scrolls each list of the window in front a swipe further down; false when none can go further. */
    private fun scrollDown(): Boolean {
        var moved = false
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) {
                generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten().forEach {
                    val range = it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) ?: return@forEach
                    val scroll = it.config.getOrNull(SemanticsActions.ScrollBy)?.action ?: return@forEach
                    if (range.value() < range.maxValue()) moved = scroll(0f, it.size.height * 0.6f) || moved
                }
            } else if (view.canScrollVertically(1)) {
                view.scrollBy(0, view.height * 3 / 5)
                moved = true
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().lastOrNull()?.let { walk(it) }
        return moved
    }

    /** Where the words [text] are drawn in [item], if they are only part of its text and a link there (a clickable span or annotation). */
    private fun linkWords(item: Item, text: String): PointF? {
        val node = item.node
        val whole: CharSequence = node?.config?.getOrNull(SemanticsProperties.Text)?.firstOrNull() ?: (item.view as? TextView)?.text ?: return null
        val start = whole.indexOf(text, ignoreCase = true)
        if (start < 0 || text.length >= whole.trim().length) return null
        val end = start + text.length
        val middle = (start + end) / 2
        val at = bounds(item)
        if (node == null) {
            val view = item.view as TextView
            val layout = view.layout ?: return null
            if ((whole as? Spanned)?.getSpans(start, end, ClickableSpan::class.java).isNullOrEmpty()) return null
            val line = layout.getLineForOffset(middle)
            return PointF(at.left + view.totalPaddingLeft - view.scrollX + layout.getPrimaryHorizontal(middle) + 1,
                at.top + view.totalPaddingTop - view.scrollY + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f)
        }
        val annotated = whole as AnnotatedString
        if (annotated.getStringAnnotations(start, end).isEmpty() && annotated.getLinkAnnotations(start, end).isEmpty()) return null
        val layouts = ArrayList<TextLayoutResult>()
        node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
        val box = layouts.firstOrNull()?.getBoundingBox(middle) ?: return null
        return PointF(at.left + box.center.x, at.top + box.center.y)
    }

    /** The check box or switch without text of its own beside [item], a text that labels it in its row. */
    private fun labelled(item: Item): Item? {
        if (item.kind != null || item.view is Button || item.view is EditText) return null
        if (item.node != null && generateSequence(item.node) { it.parent }.any { SemanticsActions.OnClick in it.config }) return null
        val label = bounds(item)
        val window = item.view?.rootView
        return items().filter { (it.kind == "checkbox" || it.kind == "switch") && it.view?.rootView == window }
            .filter { bounds(it).let { box -> box.top < label.bottom && box.bottom > label.top } }
            .minByOrNull { abs(bounds(it).centerY() - label.centerY()) }
    }

    /**
     * A finger's tap at [point] on the screen: down, a short press while the app runs, up; to the window in
     * front that holds the point, or a modal one (a dialog) in front of it.
     */
    private fun touch(point: PointF) {
        val at = IntArray(2)
        val window = windows().asReversed().firstOrNull {
            it.getLocationOnScreen(at)
            val flags = (it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
            // A window that can't take focus (a popup list) lets touches outside it through, as one marked not touch-modal.
            val modal = flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
            flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 &&
                (modal || point.x >= at[0] && point.y >= at[1] && point.x < at[0] + it.width && point.y < at[1] + it.height)
        } ?: return
        window.getLocationOnScreen(at)
        val down = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            if (action == MotionEvent.ACTION_UP) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, point.x - at[0], point.y - at[1], 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            window.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Types as a user does: a tap on the field (it takes the focus), then the text. */
    private fun type(field: String, value: String) {
        val item = items().firstOrNull { it.text.startsWith("$field: [") } ?: find(field)
        val edit = if (item.node == null) item.view as? EditText ?: (item.view?.parent as? ViewGroup)?.let { firstEditText(it) } else null
        if (edit != null) {
            reveal(Item("", edit, null))
            touch(centre(Item("", edit, null)))
            edit.setText(value)
            return
        }
        var node = item.node
        while (node != null) {
            val setText = node.config.getOrNull(SemanticsActions.SetText)?.action
            if (setText != null) {
                touch(centre(Item("", item.view, node)))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                setText(AnnotatedString(value))
                return
            }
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
        touch(centre(Item("", bar.findViewById(item.itemId), null)))
    }

    private fun findBar(view: View): BottomNavigationView? {
        if (view is BottomNavigationView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findBar(view.getChildAt(i))?.let { return it }
        return null
    }
}
