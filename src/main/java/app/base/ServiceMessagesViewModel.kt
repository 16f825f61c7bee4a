/*
 * Holds service messages keyed by area in Compose state that starts as Loading.
 * fetchServiceMessages does nothing once the state holds data. Otherwise it sets Loading and
 * starts an async request whose callbacks update the state. getEntry returns null while no data is
 * loaded or when the area has no message.
 */
package app.base

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.data.StatusRepository
import app.deeplink.ResourceUtils
import app.deeplink.Resource
import app.callbacks.SwitchCallbackThree
import kotlinx.coroutines.launch

class ServiceMessagesViewModel(
    val statusService: StatusRepository
) : BaseViewModel() {
    val state = mutableStateOf<Resource<Map<ServiceMessageArea, ServiceMessage>>>(
        Resource.Loading
    )

    fun fetchServiceMessages() {
        // An existing Error or Loading state does not block a new fetch, so retries are possible.
        if (!ResourceUtils.hasData(state.value)) {
            viewModelScope.launch {
                state.value = Resource.Loading
            }
            runAsync(
                { FetchServiceMessagesRequest(this@ServiceMessagesViewModel, it).run() },
                SwitchCallbackThree(4, this@ServiceMessagesViewModel),
                CallbackHandler(0, this@ServiceMessagesViewModel)
            )
        }
    }

    fun getEntry(type: ServiceMessageArea): ServiceMessage? {
        val map = ResourceUtils.getDataOrNull(state.value)
        val messages = map?.let { map[type] }

        return messages
    }
}
