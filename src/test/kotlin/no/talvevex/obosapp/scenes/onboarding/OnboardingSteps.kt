package no.talvevex.obosapp.scenes.onboarding

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.onboarding.terms.TermsFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.Browser

/**
 * What the onboarding tests do as the user and as Android: waiting for the app, going through the
 * intro and the terms, and the browser step of the sign-in (the browser opens the authorization page,
 * the member signs in there, and Android hands the redirect back to AppAuth).
 */
object OnboardingSteps {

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
        // Every started activity goes to one queue of the app; each intent is taken from it in turn.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        settleUntil("the authorization request") { shadowOf(onboarding).peekNextStartedActivityForResult() != null }
        val request = shadowOf(onboarding).nextStartedActivityForResult
        check(started.nextStartedActivity.component == request.intent.component)
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request.intent).setup()
        val browserIntent = started.nextStartedActivity
        check(Browser.opens(browserIntent)) { "not the browser: $browserIntent" }
        val redirect = Browser.signIn(browserIntent.data!!, member)

        management.pause().stop()
        Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, redirect).create()
        val response = started.nextStartedActivity
        management.newIntent(response).restart().resume()
        check(management.get().isFinishing) { "AppAuth did not take the redirect" }
        val result = shadowOf(management.get())
        shadowOf(onboarding).receiveResult(request.intent, result.resultCode, result.resultIntent)
    }
}
