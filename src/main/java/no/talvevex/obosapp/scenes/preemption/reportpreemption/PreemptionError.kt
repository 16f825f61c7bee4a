package no.talvevex.obosapp.scenes.preemption.reportpreemption

/**
 * A failed request of the report flow: no network, or an error status from the server.
 */
sealed class PreemptionError {
    object NetworkError : PreemptionError()
    data class ServerError(val code: Int) : PreemptionError()
}
