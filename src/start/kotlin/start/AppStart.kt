package start

import android.Manifest
import android.content.Intent
import android.net.Uri
import java.io.File
import no.talvevex.obosapp.scenes.launcher.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.camera.DeviceCamera
import stubs.review.ShadowReviewManagerFactory

/**
 * The start command (tools/start.sh): starts the app in Robolectric as Android would, against the
 * stub backend on 127.0.0.1, and runs the steps given in the system property start.args:
 *
 *   [--member[=NAME]] [--signin=NAME] [--min-build=N] [--allow=PERMISSION,...] [--location=LAT,LON] [--picture=FILE]
 *   [--file=FILE] [--link URL | --push JSON] [tap:TEXT] [type:TEXT=VALUE] [tab:NAME] [back] [wait:MS] ...
 *
 * --member   a member (the stand-in's default one, or NAME) signed in on an earlier run
 * --signin   who signs in on the sign-in page in the browser (NAME; else the stand-in's default member)
 * --min-build  the stand-in answers 412 to an app build below N
 * --allow    permissions the user allowed earlier (CAMERA or android.permission.CAMERA); the app's requests
 *            for others are denied. POST_NOTIFICATIONS also leaves a new user's notifications on.
 * --location the device's location (the location stand-in)
 * --picture  the picture the camera takes (the camera stand-in)
 * --file     a file in the media store that the system file picker hands back
 * --link     opens the app from this app link, as the browser would
 * --push     opens the app from a tapped notification whose push_data is this JSON
 *
 * It is no test: mvn test leaves it out, and it runs only as -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {

    @Test
    fun start() {
        val args = words(System.getProperty("start.args").orEmpty())
        var member: String? = null
        var signedIn = false
        var link: String? = null
        var push: String? = null
        var browserMember: String? = null
        val allowed = ArrayList<String>()
        var picture: File? = null
        var file: File? = null
        val steps = ArrayList<String>()
        var i = 0
        while (i < args.size) {
            val arg = args[i++]
            when {
                arg == "--member" -> signedIn = true
                arg.startsWith("--member=") -> { signedIn = true; member = arg.removePrefix("--member=") }
                arg == "--link" -> link = args.getOrNull(i++) ?: error("--link needs a URL")
                arg == "--push" -> push = args.getOrNull(i++) ?: error("--push needs the push_data JSON")
                arg.startsWith("--signin=") -> browserMember = arg.removePrefix("--signin=")
                arg.startsWith("--min-build=") -> System.setProperty("stub.minBuild", arg.removePrefix("--min-build="))
                arg.startsWith("--allow=") -> arg.removePrefix("--allow=").split(",").filter { it.isNotBlank() }
                    .forEach { allowed.add(if ('.' in it) it else "android.permission.$it") }
                arg.startsWith("--location=") -> System.setProperty("stub.location", arg.removePrefix("--location="))
                arg.startsWith("--picture=") -> picture = File(arg.removePrefix("--picture=")).also { check(it.isFile) { "no file $it" } }
                arg.startsWith("--file=") -> file = File(arg.removePrefix("--file=")).also { check(it.isFile) { "no file $it" } }
                arg.startsWith("--") -> error("unknown option $arg")
                else -> steps.add(arg)
            }
        }

        val server = AppEnvironment.start(framesWithTime = true)
        try {
            val application = RuntimeEnvironment.getApplication()
            shadowOf(application).grantPermissions(*allowed.toTypedArray())
            if (signedIn) MemberSession.store(application, server, member)
            else if (Manifest.permission.POST_NOTIFICATIONS !in allowed) AppEnvironment.notificationsOff()
            // The device's media store, which the camera saves into and the file picker hands files out of.
            DeviceCamera.install()
            picture?.let { DeviceCamera.setPicture(it) }

            val intent = when {
                link != null -> Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(application.packageName)
                else -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(application, LauncherActivity::class.java.name)
                    .apply { if (push != null) putExtra("push_data", push) }
            }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val driver = ScreenDriver(File("target/screens"))
            driver.browserMember = browserMember
            driver.pickedFile = file?.let { DeviceCamera.offer(application, it) }
            driver.launch(intent, listOfNotNull("start", if (signedIn) "as a member" else "as a new user", link?.let { "from $it" }, push?.let { "from a push" }).joinToString(" "))
            steps.forEach {
                driver.step(it)
                // The Play Store stand-in reports what the app's review flow launched during the step.
                if (ShadowReviewManagerFactory.takeLaunched() > 0) println("   review: the in-app review flow was launched (Play Store stand-in)")
            }
        } finally {
            server.stop()
        }
    }

    /** Splits the arguments as a shell would: blanks separate them, quotes and backslashes keep blanks in. */
    private fun words(line: String): List<String> {
        val out = ArrayList<String>()
        val word = StringBuilder()
        var quote: Char? = null
        var any = false
        var i = 0
        while (i < line.length) {
            val c = line[i++]
            when {
                quote != null && c == quote -> quote = null
                quote == '\'' -> word.append(c)
                c == '\\' && i < line.length -> { word.append(line[i++]); any = true }
                quote == '"' -> word.append(c)
                c == '\'' || c == '"' -> { quote = c; any = true }
                c.isWhitespace() -> { if (any) out.add(word.toString()); word.clear(); any = false }
                else -> { word.append(c); any = true }
            }
        }
        if (any) out.add(word.toString())
        return out
    }
}
