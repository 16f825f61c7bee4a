/*
 * Callback on a PersonViewModel whose mode picks its role. Mode 0 casts the argument to Exception
 * and launches fetchFailure. Any other mode takes it as the new e-mail string and starts the
 * update.
 */
package app.person

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Shared callback; mode selects between handling an error and starting the e-mail update.
class ErrorOrLoadHandler(
    private val viewModel: PersonViewModel,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val error = p1 as Exception
                viewModel.viewModelScope.launch {
                    viewModel.fetchFailure(error)
                }
            }

            else -> {
                val email = p1 as String
                viewModel.viewModelScope.launch {
                    // Status is reset to Idle in its own coroutine while runAsync sends the
                    // request. Success goes to EmailUpdateHandler mode 0 and failure to
                    // NavigationCallbackHandler mode 0.
                    UpdateEmailSuspend(viewModel)()
                }
                viewModel.runAsync(
                    block = { idToken: String -> UpdateEmailRequest(viewModel, email)(idToken) },
                    onSuccess = EmailUpdateHandler(viewModel, email, 0),
                    onError = NavigationCallbackHandler(0, viewModel),
                )
            }
        }
    }
}
