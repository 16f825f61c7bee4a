package onboarding

import no.talvevex.obosapp.models.PersonPreviewDto

/**
 * Describes the different possible outcomes of a login attempt.
 */
sealed class SignupState {
    object Pending : SignupState()
    object Loading : SignupState()
    object Accepted : SignupState()
    object Skipped : SignupState()
    object Unknown : SignupState()
    object Completed : SignupState()
    /**
     * The only case carrying data: the person preview needed to continue signup.
     */
    data class SignupNeeded(val personPreviewDto: PersonPreviewDto) : SignupState()
}
