/*
 * Marks service messages as loading by setting a Placeholder state that keeps any data already
 * held.
 */
package app.base

import app.deeplink.Resource
import app.deeplink.ResourceUtils

internal class FetchServiceMessagesStarter(private val viewModel : ServiceMessagesViewModel) {

    fun run() {
        // keep any messages we have
        viewModel.state.value = Resource.Placeholder(ResourceUtils.getDataOrNull(viewModel.state.value))
    }
}
