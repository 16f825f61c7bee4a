/*
 * Keeps each article's load state in a snapshot map keyed by article id, so Compose readers
 * recompose when an entry changes. A fetch first marks the entry as a placeholder, then runs the
 * request. Success and failure each write the final state on the view model's scope through
 * StoreArticleCoroutine or StoreArticleErrorCoroutine.
 */
package contentfeed

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.ContentFeedRepository
import app.deeplink.Resource
import app.deeplink.getDataOrNull
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto

class ArticleViewModel(val contentFeedService: ContentFeedRepository): BaseViewModel() {

    val articleStates = SnapshotStateMap<String, Resource<ArticleDto>>()

    fun fetchArticle(id: String) {
        viewModelScope.launch {
            // The placeholder keeps any earlier article data, so a reload can still show it.
            articleStates[id] = Resource.Placeholder(articleStates[id].getDataOrNull())
        }

        runAsync({ key: String -> contentFeedService.api.fetchArticleContent(key, id) }, { viewModelScope.launch { StoreArticleCoroutine(this@ArticleViewModel, id, it)() } }) { viewModelScope.launch { StoreArticleErrorCoroutine(this@ArticleViewModel, id, it)() } }
    }
}
