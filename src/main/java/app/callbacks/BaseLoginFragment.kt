package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.base.InjectingBindingFragment
import app.bindings.StatefulBinding
import no.talvevex.obosapp.R
import no.talvevex.obosapp.views.viewstate.ViewStateHandler
import onboarding.AuthViewModel
import onboarding.ObosIdLoginViewModel
import onboarding.SignupState

/**
 * The sign-in screen: it fetches the access config, sends the user through AppAuth's browser step
 * (the result comes back to OnboardingActivity, which shares [authViewModel]), then signs in to the
 * backend and decides what comes next. The subclass says what clearing, going back and the error
 * screens mean for its kind of login.
 */
abstract class BaseLoginFragment : InjectingBindingFragment<StatefulBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> StatefulBinding = { inflater, parent, attach ->
        val root = inflater.inflate(R.layout.fragment_login, parent, false)
        if (attach) parent!!.addView(root)
        val handler = ViewBindings.findChildViewById<ViewStateHandler>(root, R.id.view_state_handler)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view_state_handler))
        StatefulBinding(root as ConstraintLayout, handler)
    }

    val authViewModel: AuthViewModel by activityViewModels()
    val loginViewModel: ObosIdLoginViewModel by viewModels()

    abstract fun login()
    abstract fun navigateBack()
    abstract fun showGenericError()
    abstract fun openNextScreen()
    abstract fun onLoginStatusChanged(loginStatus: SignupState.SignupNeeded)
    abstract fun readSecretLoginFlag(): Boolean

    fun isSecretLogin(): Boolean = readSecretLoginFlag()

    /** Membership and notification permission are in place: onboarding is done. */
    fun onSignupAccepted(state: SignupState.Accepted) {
        loginViewModel.loginState.value = SignupState.Completed
    }

    /** Whether notifications are allowed is still open: the push prompt comes next. */
    fun showUnknown() = openNextScreen()

    fun showSkipped() {
        loginViewModel.loginState.value = SignupState.Completed
    }

    /** A cancelled sign-in leaves no half-done session behind, so a retry starts clean. */
    fun onLoginCancelled() = login()

    fun onUnauthenticated() = showGenericError()

    /** The user left the browser step: back to where sign-in was started. */
    fun onAuthenticating() = navigateBack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewModel = loginViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new sign-in starts before the observers attach, so they do not replay the state of
        // an earlier attempt.
        if (savedInstanceState == null) {
            login()
            SwitchSupplierTwo(0, this).invoke()
        }
        authViewModel.authState.observe(viewLifecycleOwner, LoginStateHandler(0, this)::invoke)
        authViewModel.accessConfigEvents.observe(viewLifecycleOwner, SwitchCallbackOne(0, this)::invoke)
        authViewModel.intentEvents.observe(viewLifecycleOwner, SwitchCallbackTwo(0, this)::invoke)
        loginViewModel.loginState.observe(viewLifecycleOwner, SwitchCallbackThree(0, this)::invoke)
    }
}
