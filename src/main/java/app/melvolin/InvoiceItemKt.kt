/*
 * Draws one invoice as a tappable row in a lazy list: a title, the due date, an optional status
 * tag and a chevron. Tapping runs downloadInvoiceAction with the logger, the URI handler and this
 * invoice. The tag colour and label both derive from `invoice.state`, and dividers are placed so
 * that consecutive rows share a single line.
 */
package app.melvolin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsLogger
import app.deeplink.AppUtils
import app.theme.ColorPalette
import app.theme.titleStyle
import app.ui.components.ListDivider
import app.ui.components.SurfaceButton
import app.ui.components.TagSurface
import app.ui.components.downloadInvoiceAction
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.person.dto.Invoices
import org.threeten.bp.format.DateTimeFormatterBuilder

@Composable
fun LazyItemScope.InvoiceRow(index: Int, invoice: Invoices.Invoice, title: String, logger: AnalyticsLogger) {
    val uriHandler = LocalUriHandler.current
    // Both "paid" and any unrecognised state use primaryBlue; only "unpaid" turns amber.
    val textColor = when {
        invoice.state == "paid" -> ColorPalette.primaryBlue
        invoice.state == "unpaid" -> ColorPalette.amber
        else -> ColorPalette.primaryBlue
    }
    // Any other state yields null, which suppresses the tag further down.
    val state = when {
        invoice.state == "paid" -> stringResource(R.string.melvolin_page_paid)
        invoice.state == "unpaid" -> stringResource(R.string.melvolin_page_unpaid)
        else -> null
    }
    // fillParentMaxWidth comes from LazyItemScope, so this row can only be used inside a lazy list
    // item.
    Column(modifier = Modifier.padding(horizontal = 16.dp).fillParentMaxWidth()) {
        // Only the first row gets a divider above it
        if (index == 0) {
            ListDivider()
        }
        SurfaceButton(
            onClick = downloadInvoiceAction(logger, uriHandler, invoice),
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Weight 1f gives this column all the width left after the 24dp chevron, keeping the
            // chevron pinned to the end.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, style = MaterialTheme.typography.titleStyle)
                // The due date is parsed by AppUtils.parseDateTime and printed as two-digit day,
                // two-digit month and four-digit year, separated by dots; a new formatter is built
                // on every recomposition.
                Text(
                    stringResource(R.string.melvolin_launcher_page_due_on) + " " +
                        DateTimeFormatterBuilder().appendPattern("dd.MM.yyyy").toFormatter()
                            .format(AppUtils.parseDateTime(invoice.dueDate)),
                    style = MaterialTheme.typography.bodyLarge
                )
                state?.let { state ->
                    TagSurface(color = textColor) {
                        Text(state, color = ColorPalette.white)
                    }
                }
            }
            Icon(
                painterResource(R.drawable.ic_chevron_right),
                null,
                Modifier.size(24.dp),
                tint = ColorPalette.iconTint
            )
        }
        // Every row ends with a divider, so together with the first row's top divider the list is
        // framed at both ends with one line between rows.
        ListDivider()
    }
}
