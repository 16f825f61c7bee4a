/*
 * Shows a full-screen onboarding error chosen by a navigation argument, with a title, a message
 * and a retry that navigates to a screen matching the error. In onActivityCreated the fragment
 * registers itself as the activity's back blocker and reads OnboardingErrorFragmentArgs. It then
 * fills in the text and the retry action and wires the two contact layouts; onDestroyView
 * unregisters it. Because setRetryAction also stores the action, a back press runs the same
 * navigation as the retry button.
 */
package no.talvevex.obosapp.scenes.onboarding.error

import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import app.base.BaseBindingActivity
import app.base.InjectingBindingFragment
import app.ui.actions.ActionsFragmentInjector
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentErrorOnboardingBinding
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.models.OnboardingError

class OnboardingErrorFragment : InjectingBindingFragment<FragmentErrorOnboardingBinding>(),
    BaseBindingActivity.BackBlocker {

    override val bindingInflater = BindingInflater
    /**
     * Holds the last action given to setRetryAction and is null until then, which lets isBlocking
     * fall back to normal back handling.
     */
    var retryAction: (() -> Unit)? = null
        private set

    override fun inject() {
        (generatedComponent() as ActionsFragmentInjector).injectOnboardingErrorFragment(this)
    }

    /**
     * Runs the retry action in place of the back press and reports true; with no action set it
     * reports false and does nothing.
     */
    override fun isBlocking(): Boolean {
        val action = retryAction ?: return false
        action.invoke()
        return true
    }

    /**
     * Both writes are skipped when the binding is null, so a call made before the view exists or
     * after it is destroyed has no effect.
     */
    fun setErrorText(title: String, message: String) {
        binding?.titleText?.text = title
        binding?.messageText?.text = message
    }

    /**
     * The action is stored even when the binding is null, so back presses still trigger it, but
     * the button listener is attached only when the view exists.
     */
    fun setRetryAction(actionUnit: () -> Unit) {
        this.retryAction = actionUnit
        binding?.retryButton?.setOnClickListener { actionUnit() }
    }

    /**
     * Clears the registration made in onActivityCreated so the activity stops reaching this
     * fragment once its view is gone.
     */
    override fun onDestroyView() {
        (activity as? BaseBindingActivity<*>)?.blocker = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? BaseBindingActivity<*>)?.blocker = this
        // Without arguments the method returns here, after the blocker is registered but before
        // any text, retry action or contact listener is set, so back presses are not blocked.
        val navArgs = OnboardingErrorFragmentArgs.fromBundle(arguments ?: return)
        when (navArgs.onboardingError) {
            OnboardingError.LOGIN_MEMBERSHIP_NOT_FOUND -> {
                setErrorText(
                    getString(R.string.no_membership_title_error_screen),
                    getString(R.string.no_membership_message_error_screen),
                )
                setRetryAction { findNavController().navigate(R.id.loginMembershipNotFoundFragment) }
            }
            OnboardingError.CONTACT_DUPLICATE -> {
                setErrorText(
                    getString(R.string.duplicate_title_error_screen),
                    getString(R.string.duplicate_message_error_screen),
                )
                setRetryAction { findNavController().navigate(R.id.startFragment) }
            }
            OnboardingError.GENERIC -> {
                setErrorText(
                    getString(R.string.generic_error_message),
                    getString(R.string.generic_error_info),
                )
                setRetryAction { findNavController().navigate(R.id.prologueFragmentV2) }
            }
            OnboardingError.PAYMENT_STATUS_UNKNOWN -> {
                setErrorText(
                    getString(R.string.payment_status_unknown_title),
                    getString(R.string.payment_status_unknown_message),
                )
                setRetryAction { findNavController().navigate(R.id.registerPaymentFragmentV2) }
            }
        }
        // Tapping the first layout passes this fragment to Telf.Norway.call; tapping the second
        // opens MEMBERSOFTWARE_URI through an ACTION_VIEW intent.
        binding?.firstLayout?.setOnClickListener { Telf.Norway.call(this) }
        binding?.phoneNumber?.text = when (AppCountryCode.NORWAY) {
            AppCountryCode.NORWAY -> "12 34 56 78"
            AppCountryCode.SWEDEN -> "012 345 67 89"
        }
        binding?.secondLayout?.setOnClickListener {
            Intent(Intent.ACTION_VIEW, MEMBERSOFTWARE_URI.toUri())
                .also(::startActivity)
        }
    }

}
