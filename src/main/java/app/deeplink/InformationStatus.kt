/*
 * Models the states of a contact-information update: idle, loading, dismissed, a success carrying
 * an InformationType, or a failure carrying a FailureReason. InformationType is a sealed interface
 * implemented by the enums SuccessType, AddressChange and InformationSource, so a Success can hold
 * any of their constants or either of its two objects.
 */
package app.deeplink

sealed class InformationStatus {
    object Idle : InformationStatus()
    object Loading : InformationStatus()
    object Dismissed : InformationStatus()
    data class Success(val status: InformationType) : InformationStatus()
    data class Failure(val status: FailureReason) : InformationStatus()
}

/**
 * What a Success status reports.
 */
sealed interface InformationType {
    object UpdateEmail : InformationType
    object UpdatePhone : InformationType
}

/** Outcomes of verifying contact information and of linking the service center account. */
enum class SuccessType : InformationType {
    CONFIRMED,
    CONFIRMING,
    MANUAL_REVIEW,
    PENDING_ACTIVATION,
    OAUTH_SUCCESS,
    OAUTH_FAILED,
}

enum class AddressChange : InformationType {
    RemoveInvoiceAddress,
    RemoveDeliveryAddress,
    UpdateAddress,
}

enum class InformationSource : InformationType {
    ContactMemberServiceForm,
}

enum class FailureReason {
    NoInternet,
    GenericRetry,
    GenericContactMemberService,
}
