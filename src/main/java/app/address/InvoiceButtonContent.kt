/*
 * Lays out the inside of the invoices button as a row: a title taking the spare width, an optional
 * round badge with the unpaid invoice count from InvoiceViewModel, and a forward arrow. It is a
 * RowScope extension, so it can use weight, and the caller must supply the row, as
 * InvoicesScreenContent does through SurfaceButton.
 */
package app.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.melvolin.InvoiceViewModel
import app.theme.ColorPalette
import app.theme.TypographyStyles
import no.talvevex.obosapp.R

@Composable
fun RowScope.InvoiceButtonContent(
    invoiceViewModel: InvoiceViewModel,
) {
    // weight(1f) lets the title fill the leftover width, pushing the badge and arrow to the row's
    // end.
    Text(
        text = stringResource(R.string.invoices),
        modifier = Modifier.weight(1f),
        style = TypographyStyles.bodyLargeStyle(MaterialTheme.typography),
    )
    // Only null hides the badge. A count of 0 still shows "0", and a count of 3 shows "3" centred
    // in the 20dp circle.
    val unpaidCount = invoiceViewModel.unpaidInvoicesCount
    // Round badge with the number of unpaid invoices
    if (unpaidCount != null) {
        Text(
            text = unpaidCount.toString(),
            modifier = Modifier.size(20.dp).background(ColorPalette.badgeBackground, CircleShape),
            color = ColorPalette.badgeContent,
            textAlign = TextAlign.Center,
            style = TypographyStyles.smallTextStyle(MaterialTheme.typography),
        )
    }
    // The arrow has no content description, so it is skipped by accessibility services and the
    // title text carries the meaning.
    Icon(
        painter = painterResource(id = R.drawable.ic_forward),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = ColorPalette.successGreen,
    )
}
