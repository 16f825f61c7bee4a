// Stand-in (stubs/): the TLS side of the stub backend. It loads the self-signed certificate that the stub server
// presents on 127.0.0.1, and makes a JVM (a test, the start command) trust it, since the app's AppAuth connection
// factory allows https only.
//
// The two key stores were made once with the JDK's keytool and are committed:
//   keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=127.0.0.1" \
//     -ext san=ip:127.0.0.1 -keystore stubs/tls/server.p12 -storetype PKCS12 -storepass stubpass -keypass stubpass
//   keytool -exportcert -alias stub -keystore stubs/tls/server.p12 -storepass stubpass -rfc -file /tmp/stub-cert.pem
//   keytool -importcert -noprompt -alias stub -file /tmp/stub-cert.pem -keystore stubs/tls/trust.p12 \
//     -storetype PKCS12 -storepass stubpass
package stubs.server

import java.io.File
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object StubTls {
    const val PASSWORD = "stubpass"
    val serverStore = File("stubs/tls/server.p12")
    val trustStore = File("stubs/tls/trust.p12")

    private fun load(file: File): KeyStore = KeyStore.getInstance("PKCS12").apply {
        file.inputStream().use { load(it, PASSWORD.toCharArray()) }
    }

    /**
     * The server's context, from the first security provider that serves TLS, as the clients' contexts are: under
     * Robolectric that is Conscrypt, and the JDK's own TLS fails once Conscrypt stands first (it takes its key-exchange
     * algorithms from the first provider). So start the server, and make the first HTTPS call, inside Robolectric.
     */
    fun serverContext(): SSLContext {
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(load(serverStore), PASSWORD.toCharArray())
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }

    /** A trust manager that trusts the stub certificate only; for an OkHttpClient built by hand. */
    val trustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(load(trustStore))
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    val sslContext: SSLContext by lazy { SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) } }

    val socketFactory: SSLSocketFactory get() = sslContext.socketFactory

    /**
     * Makes this JVM trust the stub certificate: the trust-store properties (read by every TrustManagerFactory
     * initialised later with the default store, as OkHttp does) and the default SSLContext and HttpsURLConnection
     * factory (which AppAuth's connections use). Call it before the first HTTPS call.
     */
    @JvmStatic
    fun trustInThisJvm() {
        System.setProperty("javax.net.ssl.trustStore", trustStore.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(sslContext)
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
    }
}
