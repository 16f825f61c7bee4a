package start

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The phone's browser, for the sign-in: AppAuth looks for one when its service is created and opens
 * the authorization page in it. Here the page is the OpenID stand-in's, which answers as a finished
 * sign-in would: with a redirect to the app, which Android hands to AppAuth's receiver.
 */
object Browser {
    val component = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")

    /** Installs the browser, as every phone has one. */
    fun install() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = component.packageName
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(ByteArray(16) { it.toByte() }))
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        packages.addActivityIfNotPresent(component)
        packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    fun opens(intent: Intent) = intent.action == Intent.ACTION_VIEW && intent.`package` == component.packageName

    /**
     * Opens [page] as the browser would and signs [member] in on it (the stand-in's login_hint; its
     * default member when null). Returns the intent by which Android hands the page's redirect to the app.
     */
    fun signIn(page: Uri, member: String?): Intent {
        val url = page.buildUpon().apply { if (member != null) appendQueryParameter("login_hint", member) }.build()
        val connection = URL(url.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        try {
            check(connection.responseCode == 302) { "the sign-in page answered ${connection.responseCode}" }
            return Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")))
                .addCategory(Intent.CATEGORY_BROWSABLE)
        } finally {
            connection.disconnect()
        }
    }
}
