package app.address

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.data.SuggestRepository
import app.deeplink.Resource
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class SuggestionViewModel(
    private val suggestService: SuggestRepository
) : BaseViewModel(

) {

    val suggestionState = mutableStateOf<Resource<*>>(Resource.Empty)

    fun fetchAddress(address: String) {
        viewModelScope.launch {
            // Loading is set before the request is made. launchRequest is given the same state
            // holder.
            suggestionState.value = Resource.Loading(null)
        }
        launchRequest(suggestionState) { key ->
            suggestService.api.fetchAddressSuggestions(key, address)
        }
    }

    fun clearInput() {
        viewModelScope.launch {
            // Setting Empty clears shown suggestions without starting a request.
            suggestionState.value = Resource.Empty
        }
    }
}
