/*
 * Describes the navigation action to the onboarding error screen, carrying one OnboardingError.
 * The action id is fixed. The arguments bundle is rebuilt on each read, and the error is stored
 * under the key "onboardingError".
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.OnboardingError
import java.io.Serializable

data class ToErrorOnboardingDirections  constructor(val onboardingError: OnboardingError) : NavDirections {

    override val actionId: Int
        get() = R.id.to_error_onboarding

    override val arguments: Bundle
        get() {
            // A new Bundle is made on every read of arguments.
            val result = Bundle()
            // Parcelable is checked first; a Java enum is Serializable, so an enum that is not
            // Parcelable takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(OnboardingError::class.java)) {
                result.putParcelable("onboardingError", this.onboardingError  as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    OnboardingError::class.java
                )
            ) {
                result.putSerializable("onboardingError", this.onboardingError  as Serializable)
            } else {
                // This is thrown when arguments is read, not when the directions are built.
                throw UnsupportedOperationException(
                    OnboardingError::class.java.getName() + " must implement Parcelable or Serializable" +
                            " or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String =
        "ObosIdLoginFragmentToErrorOnboardingFragment(onboardingError=" + onboardingError + ")"
}
