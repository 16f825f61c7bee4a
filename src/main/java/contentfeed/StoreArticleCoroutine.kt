/*
 * Writes a loaded article into the view model's state map as Success under its id, replacing any
 * placeholder.
 */
package contentfeed

import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto
import app.deeplink.Resource

internal class StoreArticleCoroutine(private val viewModel: ArticleViewModel, private val id: String, private val article: ArticleDto) {
    operator fun invoke() {
        viewModel.articleStates[id] = Resource.Success(article)
    }
}
