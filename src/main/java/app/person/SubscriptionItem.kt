package app.person

import no.talvevex.obosapp.enums.SubscriptionType

/**
 * One subscription row: its type, whether it is on, and the state of its last change.
 */
data class SubscriptionItem(
    val type: SubscriptionType,
    val subscribed: Boolean,
    val status: Status
) {
    /**
     * True while a change of this row is being sent.
     */
    val busy: Boolean get() = status == Status.Loading

    enum class Status {
        HasValue,
        Loading,
        Error
    }
}
