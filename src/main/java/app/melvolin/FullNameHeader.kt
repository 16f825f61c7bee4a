/*
 * Draws a centered header made of a payment icon above one line of text, which is a string
 * resource formatted with fullName as its argument. The column pads 16 dp at the sides and 32 dp
 * above and below, and puts 32 dp between the icon and the text.
 */
package app.melvolin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import no.talvevex.obosapp.R

@Composable
fun drawFullNameHeader(fullName: String) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.payment_24_dp),
            contentDescription = null
        )
        Text(
            text = stringResource(id = R.string.payersInfoFullName, fullName),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
