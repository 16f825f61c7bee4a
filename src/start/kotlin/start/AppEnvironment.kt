package start

import android.app.Application
import android.app.NotificationManager
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreProvider
import stubs.server.StubServer
import stubs.server.StubTls

/**
 * What a run of the app here needs before its first screen, for the start command and the tests (which
 * use @LazyApplication, so that the app is created only after this): the stub backend on 127.0.0.1, which
 * the app talks to and trusts, the Keystore stand-in for its encrypted preferences, the app itself
 * with its content providers set up as Android sets them up, and a browser on the device.
 */
object AppEnvironment {
    /**
     * With [framesWithTime], frames come only as the clock moves (ScreenDriver.settle and the harnesses' waits),
     * so a screen that animates or polls on every frame (a spinner while a reply is out, a popup) lets the
     * looper go idle. Without it, frames come as Robolectric has them, which the Compose rule's clock and the
     * harnesses that wait with idle() need.
     */
    fun start(framesWithTime: Boolean = false): StubServer {
        org.robolectric.shadows.ShadowChoreographer.setPaused(framesWithTime)
        // Android always has a default handler for a thread that dies; a bare JVM has none, and then Crashlytics'
        // handler, which the app's Firebase installs, ends the whole process. Here the JVM's own report stands
        // behind it (the analytics library's worker thread fails the JVM's bytecode verifier and dies).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.print("Exception in thread \"${thread.name}\" ")
                error.printStackTrace()
            }
        }
        StubTls.trustInThisJvm()
        val server = StubServer()
        System.setProperty("app.backend.url", server.start())
        AndroidKeyStoreProvider.install()
        val application: Application = RuntimeEnvironment.getApplication()
        // Android creates the manifest's providers when the app starts; Robolectric leaves that out.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, application.packageName + ".firebaseinitprovider")
        Browser.install()
        return server
    }

    /** Notifications stay off until the user allows them, as on a new install on Android 13 and later. */
    fun notificationsOff() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
    }
}
