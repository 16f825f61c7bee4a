/*
 * Two error categories, plus an extension that turns each into user-facing text.
 */
package no.talvevex.obosapp.enums

import android.content.Context
import no.talvevex.obosapp.R

enum class ObosHttpError {
    NETWORKERROR,
    INTERNALERROR;
}

fun ObosHttpError.getErrorMessage(context: Context, defaultErrorMessage: String? = null) : String {
    return when (this) {
        ObosHttpError.NETWORKERROR -> context.getString(R.string.error_fw_no_network)
        // Only internal errors honour a caller-supplied message; network errors always use the
        // no-network string.
        ObosHttpError.INTERNALERROR -> defaultErrorMessage ?: context.getString(R.string.generic_error)
    }
}
