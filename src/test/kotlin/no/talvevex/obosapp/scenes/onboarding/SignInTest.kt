/*
 * Runs onboarding end to end against a freshly started backend: the intro, the terms and the
 * browser sign-in through OnboardingSteps, followed by one of several outcomes. With notifications
 * already allowed, a member is sent back to LauncherActivity and from there to MainActivity on the
 * feed tab. A user without a membership gets the onboarding error screen and a cleared session.
 * With notifications off, the push prompt decides whether a push token goes to the backend with
 * the session start. Each wait uses settleUntil, and started intents are taken from the
 * application's queue one at a time.
 */
package no.talvevex.obosapp.scenes.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.data.AuthStateStore
import app.data.EncryptedPreferenceStore
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.OnboardingError
import no.talvevex.obosapp.scenes.launcher.LauncherActivity
import no.talvevex.obosapp.scenes.main.MainActivity
import no.talvevex.obosapp.scenes.onboarding.error.OnboardingErrorFragment
import no.talvevex.obosapp.scenes.onboarding.error.OnboardingErrorFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import start.AppEnvironment
import stubs.messaging.ShadowFirebaseMessaging
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest {
    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = AppEnvironment.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /**
     * A getter, so each use wraps the current application, whose shadow queues every started
     * intent.
     */
    private val application get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The launcher, started over with [restart], opens the main screen on the feed. */
    private fun landsInTheMainScreen(restart: Intent) {
        // A newly built launcher is given the restart intent and is expected to start
        // MainActivity.
        Robolectric.buildActivity(LauncherActivity::class.java, restart).setup()
        // peek leaves the intent in the queue; the next line takes it out.
        OnboardingSteps.settleUntil("the main screen") { application.peekNextStartedActivity() != null }
        val main = application.nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val screen = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.feedFragment, screen.navController.currentDestination?.id)
    }

    @Test
    fun memberSignsInAndLandsInTheMainScreen() {
        val activity = OnboardingSteps.startOnboarding().get()
        OnboardingSteps.acceptTerms(activity)
        OnboardingSteps.signInInBrowser(activity, "ola")

        // Notifications are allowed already, so no prompt: the app starts over, now signed in.
        OnboardingSteps.settleUntil("the app to start over") { application.peekNextStartedActivity() != null }
        // Taken off the queue here, so landsInTheMainScreen later sees only what its own launcher
        // starts.
        val restart = application.nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, restart.component?.className)
        // The auth state is read afresh from encrypted preferences, so this checks what was
        // persisted.
        assertTrue(AuthStateStore(EncryptedPreferenceStore(RuntimeEnvironment.getApplication())).getAuthState().isAuthorized)

        landsInTheMainScreen(restart)
    }

    @Test
    fun memberWithoutMembershipGetsTheErrorScreen() {
        val activity = OnboardingSteps.startOnboarding().get()
        OnboardingSteps.acceptTerms(activity)
        OnboardingSteps.signInInBrowser(activity, "kari")

        OnboardingSteps.settleUntil("the error screen") { OnboardingSteps.currentFragment(activity) is OnboardingErrorFragment }
        val error = OnboardingSteps.currentFragment(activity) as OnboardingErrorFragment
        // The error type arrives as a navigation argument of the error destination, and the title
        // is then checked against the matching string.
        assertEquals(OnboardingError.LOGIN_MEMBERSHIP_NOT_FOUND, OnboardingErrorFragmentArgs.fromBundle(error.requireArguments()).onboardingError)
        assertEquals(activity.getString(R.string.no_membership_title_error_screen), error.binding!!.titleText.text.toString())
        // The session of the member without a membership is ended.
        assertFalse(AuthStateStore(EncryptedPreferenceStore(RuntimeEnvironment.getApplication())).getAuthState().isAuthorized)

        // Back runs the retry: onboarding starts over at the intro.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        // The retry may take more than one looper pass, so the test polls until the intro fragment
        // is primary again.
        OnboardingSteps.settleUntil("the intro") { OnboardingSteps.currentFragment(activity) is OnboardingFragment }
    }

    /** A new user (notifications off) accepts the terms and signs in as ola: the push prompt shows. */
    private fun toThePushPrompt(): PushDialogFragment {
        // Called before the activity is built, so the sign-in flow runs with notifications off
        // from the start.
        AppEnvironment.notificationsOff()
        val activity = OnboardingSteps.startOnboarding().get()
        OnboardingSteps.acceptTerms(activity)
        OnboardingSteps.signInInBrowser(activity, "ola")

        OnboardingSteps.settleUntil("the push prompt") { OnboardingSteps.currentFragment(activity) is PushDialogFragment }
        // The tapped button shows its spinner until the task is cleared, and the spinner asks for a frame on
        // every frame: frames come as time passes, so the looper goes idle between the waits' steps.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        return OnboardingSteps.currentFragment(activity) as PushDialogFragment
    }

    @Test
    fun pushChoiceReachesTheBackend() {
        // Declining is expected to send the session start without a push token.
        toThePushPrompt().binding!!.declineButton.onClick()

        // Polls the server's recorded session starts; the single() calls below also fail if more
        // than one was sent.
        OnboardingSteps.settleUntil("the session start") { server.state.sessionStarts.isNotEmpty() }
        assertEquals("ola", server.state.sessionStarts.single().member)
        assertEquals(null, server.state.sessionStarts.single().pushToken)
        val restart = application.nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, restart.component?.className)
        // The restart carries FLAG_ACTIVITY_CLEAR_TASK, so onboarding does not stay under the
        // launcher.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        landsInTheMainScreen(restart)
    }

    @Test
    fun acceptingPushSendsTheTokenInTheSessionStart() {
        val prompt = toThePushPrompt()
        val activity = prompt.requireActivity()
        prompt.binding!!.acceptButton.onClick()
        // Notifications are off, so the app asks for them; the user allows.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // No system dialog runs here, so the grant is set on the shadow first and the result is
        // then delivered to the activity by hand.
        application.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        OnboardingSteps.settleUntil("the session start") { server.state.sessionStarts.isNotEmpty() }
        // The token Firebase Messaging (its stand-in) made for this install.
        val token = ShadowFirebaseMessaging.token(false)
        assertNotNull(token)
        assertEquals(token, server.state.sessionStarts.single().pushToken)
    }
}
