package app.deeplink

/**
 * Idle and Dismissed carry no reason, and both status composables render nothing for them.
 */
sealed class InformationStatus {
    object Idle : InformationStatus()
    object Dismissed : InformationStatus()
    data class Success(val status: SuccessType) : InformationStatus()
    data class Failure(val status: FailureReason) : InformationStatus()
}
