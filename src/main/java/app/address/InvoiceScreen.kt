/*
 * Composes the invoices section: a caption, then a full-width SurfaceButton whose row content is
 * InvoiceButtonContent, then a divider. The view model only feeds the button content with the
 * unpaid count. The logger and nav controller go only to the click handler.
 */
package app.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsLogger
import app.melvolin.InvoiceViewModel
import androidx.navigation.NavController
import app.theme.TypographyStyles
import app.ui.components.ListDivider
import app.ui.components.SurfaceButton
import no.talvevex.obosapp.R

/**
 * Invoice section: an MelvoLin note above a full-width button whose content shows the unpaid
 * invoice count.
 */
@Composable
fun InvoicesScreenContent(
    invoiceViewModel: InvoiceViewModel,
    navController: NavController,
    logger: AnalyticsLogger,
) {
    // Start alignment keeps the caption flush left above the button.
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // The caption uses the smaller caption style, so it reads as a note rather than a heading.
        Text(
            text = stringResource(id = R.string.for_users_with_eFaktura_invoices_are_paid_using_MelvoLin),
            style = TypographyStyles.captionStyle(MaterialTheme.typography),
        )
        // The tap is handled by AddressActionHandler, built from the same logger and nav
        // controller passed to this screen.
        SurfaceButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = AddressActionHandler(logger, 1, navController),
            contentModifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The trailing lambda runs in the button's row scope, which InvoiceButtonContent needs
            // for its weight modifier. The spacedBy(4.dp) arrangement puts 4dp between title,
            // badge and arrow.
            InvoiceButtonContent(invoiceViewModel = invoiceViewModel)
        }
        // The divider closes the section under the button.
        ListDivider()
    }
}
