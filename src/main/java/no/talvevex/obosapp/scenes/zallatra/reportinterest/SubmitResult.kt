/*
 * Lead submission states: running, succeeded, reset, or failed carrying the parsed lead error.
 */
package no.talvevex.obosapp.scenes.zallatra.reportinterest

import no.talvevex.obosapp.enums.ObosLeadError

sealed class SubmitResult {
    object Pending : SubmitResult()
    object Succeeded : SubmitResult()
    object Reset : SubmitResult()
    data class Error(val errorCode: ObosLeadError) : SubmitResult()
}
