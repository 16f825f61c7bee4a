package no.talvevex.obosapp.scenes.onboarding

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.onboarding.terms.TermsFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the onboarding tests do as the user and as Android: a browser on the device, waiting for the
 * app, and the browser step of the sign-in (the browser opens the authorization page, the member
 * signs in there, and Android hands the redirect back to AppAuth).
 */
object OnboardingSteps {

    /** A browser, as every phone has one; AppAuth looks for it when its service is created. */
    fun installBrowser() {
        val application = RuntimeEnvironment.getApplication()
        val packages = shadowOf(application.packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        packages.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(ByteArray(16) { it.toByte() }))
            applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
        })
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** Notifications are off until the user allows them, as on a new install on Android 13 and later. */
    fun notificationsOff() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
    }

    /** Lets the main looper and the app's background work run until [done] holds. */
    fun settleUntil(what: String, maxMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + maxMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    fun navController(activity: OnboardingActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_onboarding) as NavHostFragment).navController

    fun currentFragment(activity: OnboardingActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_onboarding) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun startOnboarding(): ActivityController<OnboardingActivity> =
        Robolectric.buildActivity(OnboardingActivity::class.java).setup().also {
            shadowOf(Looper.getMainLooper()).idle()
        }

    /** From the intro through the terms (both boxes ticked, confirmed) to the sign-in. */
    fun acceptTerms(activity: OnboardingActivity) {
        (currentFragment(activity) as OnboardingFragment).binding!!.onboardingSignUpButton.onClick()
        shadowOf(Looper.getMainLooper()).idle()
        val terms = (currentFragment(activity) as TermsFragment).binding!!
        terms.termsCheckbox.performClick()
        terms.privacyCheckbox.performClick()
        terms.confirmButton.onClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The browser step: opens what the app started for the authorization, signs [member] in on the
     * stand-in's page (its login_hint), and gives the app the page's redirect, as Android would:
     * through AppAuth's RedirectUriReceiverActivity, back to the activity that asked for the result.
     */
    fun signInInBrowser(onboarding: Activity, member: String?) {
        settleUntil("the authorization request") { shadowOf(onboarding).peekNextStartedActivityForResult() != null }
        val request = shadowOf(onboarding).nextStartedActivityForResult
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request.intent).setup()
        val browserIntent = shadowOf(management.get()).nextStartedActivity
        check(browserIntent.action == Intent.ACTION_VIEW && browserIntent.`package` == "org.example.browser") { "not a browser intent: $browserIntent" }

        val page = browserIntent.data!!.buildUpon().apply { if (member != null) appendQueryParameter("login_hint", member) }.build()
        val connection = URL(page.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        check(connection.responseCode == 302) { "the sign-in page answered ${connection.responseCode}" }
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        connection.disconnect()

        management.pause().stop()
        val receiver = Robolectric.buildActivity(
            RedirectUriReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE),
        ).create()
        val response = shadowOf(receiver.get()).nextStartedActivity
        management.newIntent(response).restart().resume()
        check(management.get().isFinishing) { "AppAuth did not take the redirect" }
        val result = shadowOf(management.get())
        shadowOf(onboarding).receiveResult(request.intent, result.resultCode, result.resultIntent)
    }
}
