package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.headlineStyle

/** A centred heading that stands in for an empty list. */
@Composable
fun ListHeading(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineStyle)
}
