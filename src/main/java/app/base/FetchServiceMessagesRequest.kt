/*
 * Fetches service messages for the given input through the status service API.
 */
package app.base

internal class FetchServiceMessagesRequest(private val viewModel : ServiceMessagesViewModel, private val input : String) {
    suspend fun run() = viewModel.statusService.api.fetchServiceMessages(input)
}
