/*
 * Stores a failed load under the article id as an Error holding the exception mapped by
 * AppUtils.mapException.
 */
package contentfeed

import app.deeplink.AppUtils
import app.deeplink.Resource

internal class StoreArticleErrorCoroutine(private val viewModel: ArticleViewModel, private val id: String, private val error: Exception) {
    operator fun invoke() {
        viewModel.articleStates[id] = Resource.Error(AppUtils.mapException(error))
    }
}
