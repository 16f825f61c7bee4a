/*
 * Draws a string in the theme's error color with the app's bodyLargeStyle typography, as the
 * counter layout's infobox does.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.bodyLargeStyle

@Composable
fun InfoboxText(text: String) {
    val color = MaterialTheme.colorScheme.error
    val style = MaterialTheme.typography.bodyLargeStyle
    Text(
        text,
        color = color,
        style = style
    )
}
