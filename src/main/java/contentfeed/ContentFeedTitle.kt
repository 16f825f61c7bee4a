/*
 * Shows a title string as Text in the theme's tagText style; contest cards also use it for their
 * status label.
 */
package contentfeed

import app.theme.tagText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ContentFeedTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.tagText,
    )
}
