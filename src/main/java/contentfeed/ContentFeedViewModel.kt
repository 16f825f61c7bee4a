/*
 * Keeps the content feed's load state for the UI and fills it from the repository's API. uiState
 * starts as Loading; each real fetch first sets Placeholder carrying any earlier data, then
 * Success or Error once runAsync finishes.
 */
package contentfeed

import app.base.BaseViewModel
import app.data.ContentFeedRepository
import app.deeplink.Resource
import app.deeplink.getDataOrNull
import app.deeplink.hasDataOrSuccess
import app.deeplink.toHttpError
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto

class ContentFeedViewModel(
    private val contentFeedService: ContentFeedRepository,
) : BaseViewModel() {
    val uiState =
        mutableStateOf<Resource<ContentFeedResponseDto>>(Resource.Loading)

    fun fetchContentFeed(force: Boolean = false) {
        // Without force, a state for which hasDataOrSuccess holds is kept and no request is made.
        if (!force && uiState.value.hasDataOrSuccess()) {
            return
        }

        viewModelScope.launch {
            // Carries the previous data into the placeholder so it can stay on screen while
            // reloading; on the first load this is null.
            uiState.value = Resource.Placeholder(uiState.value.getDataOrNull())
        }

        runAsync(
            block = {
                contentFeedService.api.fetchContentFeedNew(it)
            },
            onSuccess = {
                viewModelScope.launch {
                    uiState.value = Resource.Success(it)
                }
            },
            onError =
                {
                    viewModelScope.launch {
                        // The error state holds only the converted error, so earlier feed data is
                        // not kept in it.
                        uiState.value = Resource.Error(it.toHttpError())
                    }
                },
        )
    }
}
