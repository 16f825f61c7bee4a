package app.benefit.ui

/**
 * The answer chosen in a form and whether it may be sent: Valid once an answer is chosen, Error
 * after an attempt to send without one.
 */
data class AnswerState<T>(val answer: T? = null, val status: Status = Status.Empty) {
    enum class Status { Empty, Valid, Error }
}
