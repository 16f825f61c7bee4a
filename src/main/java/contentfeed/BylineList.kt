/*
 * Lists an article's bylines in a full-width column, one row per byline, with its label in small
 * body text next to its text in the byline style. Rows sit 4dp apart, and label and text sit 4dp
 * apart. An empty list draws an empty column.
 */
package contentfeed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto

import app.theme.bylineText

@Composable
fun Bylines(bylines: List<ArticleDto.Byline>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Rows keep the list's order, with no sorting or de-duplication.
        bylines.forEach {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = it.label,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = it.text,
                    style = MaterialTheme.typography.bylineText
                )
            }
        }
    }
}
