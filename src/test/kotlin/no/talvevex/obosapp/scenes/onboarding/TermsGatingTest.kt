/*
 * Walks from the onboarding intro to the terms screen and checks that confirm is enabled only
 * while both the terms box and the privacy box are ticked, toggling the boxes through each case
 * and back. Confirming then navigates to the login destination, whose arguments are read from the
 * current back stack entry.
 */
package no.talvevex.obosapp.scenes.onboarding

import android.os.Looper
import app.callbacks.LoginFragmentArgs
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.onboarding.terms.TermsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import start.AppEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TermsGatingTest {
    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = AppEnvironment.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    @Test
    fun confirmNeedsBothBoxesAndLeadsToTheSignIn() {
        val activity = OnboardingSteps.startOnboarding().get()
        val intro = OnboardingSteps.currentFragment(activity) as OnboardingFragment
        intro.binding!!.onboardingSignUpButton.onClick()
        shadowOf(Looper.getMainLooper()).idle()

        val terms = OnboardingSteps.currentFragment(activity) as TermsFragment
        val binding = terms.binding!!
        // Neither box ticked: disabled. Terms only: disabled. Both ticked: enabled. Unticking
        // terms disables it again, and ticking it back enables it.
        assertFalse(binding.confirmButton.enable)
        binding.termsCheckbox.performClick()
        assertFalse(binding.confirmButton.enable)
        binding.privacyCheckbox.performClick()
        assertTrue(binding.confirmButton.enable)
        binding.termsCheckbox.performClick()
        assertFalse(binding.confirmButton.enable)
        binding.termsCheckbox.performClick()
        assertTrue(binding.confirmButton.enable)

        binding.confirmButton.onClick()
        shadowOf(Looper.getMainLooper()).idle()
        val navController = OnboardingSteps.navController(activity)
        // The login destination must be current before its back stack entry's arguments are read.
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)
        // The intro's button starts the sign-in with a national e-ID.
        assertTrue(LoginFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).isSecretLogin)
    }
}
