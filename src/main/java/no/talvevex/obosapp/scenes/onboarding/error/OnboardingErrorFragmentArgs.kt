/*
 * Reads the onboarding error screen's single required argument from a navigation Bundle.
 * fromBundle accepts only a bundle that holds a non-null OnboardingError under the key
 * onboardingError. It throws for a missing key, a null value, or a type that is neither Parcelable
 * nor Serializable.
 */
package no.talvevex.obosapp.scenes.onboarding.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import no.talvevex.obosapp.models.OnboardingError
import java.io.Serializable

data class OnboardingErrorFragmentArgs(
  val onboardingError: OnboardingError
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingErrorFragmentArgs {
      // Setting the class loader first lets the bundle unmarshal app classes stored in it.
      bundle.setClassLoader(OnboardingErrorFragmentArgs::class.java.classLoader)
      val __onboardingError : OnboardingError?
      if (bundle.containsKey("onboardingError")) {
        // Enum classes are Serializable, so an enum OnboardingError passes this check and is read
        // with a direct cast.
        if (Parcelable::class.java.isAssignableFrom(OnboardingError::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingError::class.java)) {
          __onboardingError = bundle.get("onboardingError") as OnboardingError?
        } else {
          throw UnsupportedOperationException(OnboardingError::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__onboardingError == null) {
          throw IllegalArgumentException("Argument \"onboardingError\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboardingError\" is missing and does not have an android:defaultValue")
      }
      return OnboardingErrorFragmentArgs(__onboardingError)
    }
  }
}
