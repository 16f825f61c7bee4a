/*
 * Turns a PreemptionError into a confirm dialog on the fragment, choosing the title and body by
 * kind of error. Network errors and unrecognised errors get both a title and a body. A server
 * error puts its code into the title and shows no body.
 */
package app.callbacks2

import app.deeplink.AppUtils
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionError
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment

class PreemptionErrorHandler(val fragment: PreemptionSelectFundingEvidenceFragment) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // An argument that is not a PreemptionError throws ClassCastException here.
        p1 as PreemptionError
        val context = fragment
        val (title, body) = when (p1) {
            is PreemptionError.NetworkError  -> context.getString(R.string.preemption_error_network_title) to context.getString(R.string.preemption_error_network_body)
            is PreemptionError.ServerError   -> context.getString(R.string.preemption_error_server_title, p1.code.toString()) to null
            else                                       -> context.getString(R.string.preemption_error_unknown_title) to context.getString(R.string.preemption_error_unknown_body)
        }
        AppUtils.showConfirmDialogForFragment(fragment, title = title, message = body, okButtonText = context.getString(R.string.generic_ok))
    }
}
