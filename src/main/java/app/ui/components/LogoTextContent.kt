/*
 * Shows a tag's text in the body-large style, ignoring its color, alignment and offset.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.TypographyStyles

@Composable
internal fun LogoTextContent(state: Tag) {
    Text(text = state.text, style = TypographyStyles.bodyLargeStyle(MaterialTheme.typography))
}
