/*
 * Shows the text in Material's bodySmall style directly; a null text emits no composable at all.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun OptionalTextContent(text: String?) {
    if (text != null) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
