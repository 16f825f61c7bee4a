package app.address

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.data.SuggestRepository
import app.deeplink.Resource
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import no.talvevex.obosapp.api.suggest.dto.Address

class SuggestionViewModel(
    private val suggestService: SuggestRepository
) : BaseViewModel(

) {

    /**
     * An empty Placeholder stands for no suggestions and no search.
     */
    val suggestionState = mutableStateOf<Resource<*>>(Resource.Placeholder(null))

    fun fetchAddress(address: String) {
        viewModelScope.launch {
            // Loading is set before the request is made.
            suggestionState.value = Resource.Loading
        }
        runAsync(
            { key -> suggestService.api.fetchAddressSuggestions(key, address) },
            { addresses -> viewModelScope.launch { fetchAddressMapping(addresses) } },
            { exception -> viewModelScope.launch { onFetchAddressError(exception) } }
        )
        }

    /**
     * Publishes the fetched suggestions, each converted to the update body type.
     */
    suspend fun fetchAddressMapping(addresses: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        FetchAddressMappingCoroutine(this, addresses as List<Address>?).invoke(viewModelScope)
    }

    suspend fun onFetchAddressError(exception: Exception) {
        FetchAddressErrorCoroutine(this, exception).invoke(viewModelScope)
    }

    fun clearInput() {
        viewModelScope.launch {
            // The empty Placeholder clears shown suggestions without starting a request.
            suggestionState.value = Resource.Placeholder(null)
        }
    }
}
