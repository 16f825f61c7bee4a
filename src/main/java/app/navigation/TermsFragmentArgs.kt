/*
 * Turns the terms screen's Bundle into TermsFragmentArgs.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.talvevex.obosapp.enums.OnboardingContext

/**
 * Uses the LOGIN context when the bundle holds none.
 */
data class TermsFragmentArgs(val onboardingContext: OnboardingContext = OnboardingContext.LOGIN) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsFragmentArgs {
            // Set so the bundle can unmarshal the app's OnboardingContext with the app's own class
            // loader.
            bundle.setClassLoader(TermsFragmentArgs::class.java.classLoader)
            val onboardingContext: OnboardingContext?
            if (bundle.containsKey("onboardingContext")) {
                // As an enum, OnboardingContext is Serializable, so this check passes and the
                // throwing branch is not reached.
                if (Parcelable::class.java.isAssignableFrom(OnboardingContext::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingContext::class.java)) {
                    // A stored value of any other type throws ClassCastException here.
                    onboardingContext = bundle.get("onboardingContext") as OnboardingContext?
                } else {
                    throw UnsupportedOperationException(OnboardingContext::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null throws, whereas a missing key falls back to
                // LOGIN below.
                if (onboardingContext == null) {
                    throw IllegalArgumentException("Argument \"onboardingContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                onboardingContext = OnboardingContext.LOGIN
            }
            return TermsFragmentArgs(onboardingContext)
        }
    }
}
