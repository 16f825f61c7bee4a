/*
 * Drives the OBOS ID login screen by filling in the hooks of BaseLoginFragment. It clears the auth
 * state or ends the login session through loginViewModel without authorization. It also navigates
 * forward, back or to the generic onboarding error, and reads the secret-login flag from its
 * arguments. Navigation events from the view model reach the fragment through a LoginEventHandler
 * observer registered in onActivityCreated.
 */
package no.talvevex.obosapp.scenes.onboarding.openid

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.callbacks.BaseLoginFragment
import app.callbacks.LoginEventHandler
import app.callbacks.LoginFragmentArgs
import app.callbacks.ToErrorOnboardingDirections
import app.housing.observers.ActionDispatcher
import app.housing.observers.EventDispatcher
import app.navigation.navigateSafe
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.OnboardingError
import onboarding.LoginFragmentInjector
import onboarding.clearAuthState
import onboarding.IgnoreErrorCallback
import onboarding.SignupState
import onboarding.terminateLoginSession
import onboarding.UnitResultCallback

class ObosIdLoginFragment : BaseLoginFragment() {

    override fun inject() {
        (generatedComponent() as LoginFragmentInjector).injectObosIdLoginFragment(this)
    }

    /**
     * Clears the stored auth state through the unauthorized path; the result goes to
     * UnitResultCallback and any error to IgnoreErrorCallback.
     */
    override fun login() {
        loginViewModel.runAsyncWithoutAuthorization(
            { loginViewModel.clearAuthState() },
            UnitResultCallback(),
            IgnoreErrorCallback(),
        )
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun showGenericError() {
        // The auth state is cleared through login() before the error screen is shown.
        login()
        // Pops the back stack up to (not including) the given destination
        val navOptions = NavOptions.Builder().setPopUpTo(2131297016, false).build()
        findNavController().navigateSafe(
            ToErrorOnboardingDirections(OnboardingError.GENERIC),
            navOptions,
        )
    }

    override fun openNextScreen() {
        val args = Bundle()
        val navController = findNavController()
        // Navigation happens only when the current destination defines an action with this ID;
        // otherwise nothing happens.
        if (navController.currentDestination?.getAction(R.id.obosIdFragment) != null) {
            navController.navigate(R.id.obosIdFragment, args, null, null)
        }
    }

    /**
     * On SignupNeeded the login session is ended, and outcomes are passed to an ActionDispatcher
     * and an EventDispatcher bound to loginViewModel.
     */
    override fun onLoginStatusChanged(loginStatus: SignupState.SignupNeeded) {
        loginViewModel.runAsyncWithoutAuthorization(
            { loginViewModel.terminateLoginSession() },
            ActionDispatcher(5, loginViewModel),
            EventDispatcher(6, loginViewModel),
        )
    }

    /**
     * Returns false when arguments are null or lack isSecretLogin. For example, a bundle with
     * isSecretLogin set to true gives true, while an empty bundle gives false.
     */
    override fun readSecretLoginFlag(): Boolean {
        return arguments.let {
            if (it != null) {
                it.classLoader = LoginFragmentArgs::class.java.classLoader
                if (it.containsKey("isSecretLogin")) {
                    val isSecretLogin: Boolean = it.getBoolean("isSecretLogin")
                    LoginFragmentArgs(isSecretLogin)
                } else {
                    LoginFragmentArgs(false)
                }
            } else null
        }?.isSecretLogin ?: false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // events are not delivered to a view that no longer exists.
        loginViewModel.navigationState.observe(viewLifecycleOwner, LoginEventHandler(0, this)::invoke)
    }
}
