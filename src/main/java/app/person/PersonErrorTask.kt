package app.person

import app.deeplink.failureFrom
import kotlinx.coroutines.CoroutineScope

class PersonErrorTask(private val viewModel: PersonViewModel, private val error: Exception) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Turns a failed mobile update into the matching failure status.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setAddressState(error.failureFrom())
    }
}
