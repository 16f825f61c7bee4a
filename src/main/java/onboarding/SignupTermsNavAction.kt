/*
 * Navigation action from onboarding to the signup terms screen. It carries an OnboardingContext,
 * LOGIN by default, under the key onboardingContext.
 */
package onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.OnboardingContext

data class ActionOnboardingFragmentToSignupTermsFragment(val onboardingContext: OnboardingContext = OnboardingContext.LOGIN) :
    NavDirections {
    override val actionId: Int get() = R.id.action_onboarding_fragment_to_signup_terms_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle put method is chosen at runtime: Parcelable is tried first, then
            // Serializable. If OnboardingContext is neither, the returned bundle is empty.
            if (Parcelable::class.java.isAssignableFrom(OnboardingContext::class.java)) {
                result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnboardingContext::class.java)) {
                result.putSerializable("onboardingContext", this.onboardingContext as Serializable)
            }
            return result
        }
}
