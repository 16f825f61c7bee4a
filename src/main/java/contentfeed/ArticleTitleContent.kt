/*
 * Shows the article's hero title in the articleTitle style, inset 16dp from the top and from both
 * sides.
 */
package contentfeed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto

import app.theme.articleTitle

@Composable
fun ArticleTitleContent(article: ArticleDto) {
    Text(
        article.hero.title,
        modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
        style = MaterialTheme.typography.articleTitle
    )
}
