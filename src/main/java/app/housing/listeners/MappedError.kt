package app.housing.listeners

/**
 * Why a withdrawal failed, as the screen tells it apart; the order of the kinds picks the message.
 */
enum class ErrorKind {
    GENERIC,
    PREEMPTION_GENERIC,
    NO_INTERNET,
}

/** A failed withdrawal: the kind, read from an HTTP 400 body or set from the exception. */
data class MappedError(val kind: ErrorKind)
