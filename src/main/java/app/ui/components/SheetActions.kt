/*
 * Builds bottom sheet click handlers: hide then dismiss, and log then open an invoice link.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.UriHandler
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.person.dto.Invoices

/**
 * A null onDismiss makes the handler a no-op.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun dismissSheetAction(
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    onDismiss: (() -> Unit)?
): () -> Unit = {
    if (onDismiss != null) {
        // The completion callback runs after hide finishes or the job is cancelled, and it calls
        // onDismiss only if the sheet ended up hidden.
        scope.launch {
            bottomSheetState.hide()
        }.invokeOnCompletion(SheetDismissCallback(bottomSheetState, onDismiss))
    }
}

fun downloadInvoiceAction(
    logger: AnalyticsLogger,
    uriHandler: UriHandler,
    invoice: Invoices.Invoice
): () -> Unit = {
    Analytics.logEvent(Analytics.AnalyticsEvent.DownloadInvoice)
    logger.logEvent(AnalyticsEvent.INVOICE_DOWNLOAD, null)
    runCatching {
        // Errors from opening the link are caught and dropped.
        uriHandler.openUri(invoice.invoiceUrl)
    }
}
