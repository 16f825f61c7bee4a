/*
 * Shows a themed loading layout. An optional service message sits at the top, with a spinner below
 * it and an optional label under the spinner, in columns spaced 16dp apart.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ServiceMessage
import app.ui.theme.AppTheme

@Composable
fun LabeledSection(
    label: String? = null,
    modifier: Modifier = Modifier.fillMaxSize(),
    header: ServiceMessage? = null
) {

    AppTheme {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            // The header is passed through as is, padded by 16dp, and it sits 16dp above the
            // spinner column.
            SelectionItem.ItemText(
                Modifier.padding(16.dp), header
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                CircularProgressIndicator()
                // The label line is drawn only when label is non-null, so a null label leaves just
                // the spinner.
                label?.let {
                    Text(it, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
