package app.callbacks2

import onboarding.ObosIdLoginViewModel
import onboarding.SignupState

/**
 * Error callback of the backend sign-in (`GET privatecustomer/login`, kind 7): the login screen
 * moves to Pending, which shows the error with a retry.
 */
class FragmentResultHandler(private val kind: Int, private val target: Any) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        (target as ObosIdLoginViewModel).loginState.value = SignupState.Pending
    }
}
