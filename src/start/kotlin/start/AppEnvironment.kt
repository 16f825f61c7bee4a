package start

import android.app.Application
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.keystore.AndroidKeyStoreProvider
import stubs.server.StubServer
import stubs.server.StubTls

/**
 * What a run of the app here needs before its first screen, for the start command and the tests (which
 * use @LazyApplication, so that the app is created only after this): the stub backend on 127.0.0.1, which
 * the app talks to and trusts, the Keystore stand-in for its encrypted preferences, and the app itself
 * with its content providers set up as Android sets them up.
 */
object AppEnvironment {
    fun start(): StubServer {
        StubTls.trustInThisJvm()
        val server = StubServer()
        System.setProperty("app.backend.url", server.start())
        AndroidKeyStoreProvider.install()
        val application: Application = RuntimeEnvironment.getApplication()
        // Android creates the manifest's providers when the app starts; Robolectric leaves that out.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, application.packageName + ".firebaseinitprovider")
        return server
    }
}
