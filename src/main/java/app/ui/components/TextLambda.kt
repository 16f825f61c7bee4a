/*
 * Makes a composable that shows the given text as a single caption-styled line.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.theme.TypographyStyles

/**
 * Text longer than one line is cut off with an ellipsis.
 */
fun textLambda(text: String): @Composable () -> Unit = {
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TypographyStyles.captionStyle(MaterialTheme.typography),
    )
}
