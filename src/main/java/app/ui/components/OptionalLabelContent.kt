/*
 * Shows the text in the small style built from Material typography, and emits nothing at all when
 * the text is null.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.TypographyStyles

@Composable
internal fun OptionalLabelContent(text: String?) {
    if (text != null) {
        Text(
            text = text,
            style = TypographyStyles.smallTextStyle(palette = MaterialTheme.typography)
        )
    }
}
