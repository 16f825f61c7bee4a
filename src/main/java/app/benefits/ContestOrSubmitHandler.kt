/*
 * Acts on a callback value chosen by branch: 0 stores a loaded contest under an id, and any other
 * branch handles a keyboard action by submitting a text field's text. Owner and argument are cast
 * to what each branch needs, so the branch must match the objects passed in.
 */
package app.benefits

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.lifecycle.viewModelScope
import app.ui.components.TextFieldState
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.benefit.dto.ContestDto

class ContestOrSubmitHandler(
    private val owner: Any,
    private val branch: Int,
    private val argument: Any
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                val dto = it as ContestDto
                val viewModel = owner as BenefitsViewModel
                val id = argument as String
                // The contest is stored in a coroutine on the view model's scope.
                viewModel.viewModelScope.launch { viewModel.storeContest(id, dto) }
            }
            else -> {
                it as KeyboardActionScope
                val textFieldState = owner as TextFieldState
                val onSubmit = argument as (String) -> Unit
                // The field is told it lost focus before its validity is checked.
                textFieldState.onFocusChanged(false)
                // Submit only valid input, otherwise show the error
                if (textFieldState.isValid) {
                    onSubmit(textFieldState.text)
                } else {
                    textFieldState.showErrorIfNeeded(true)
                }
            }
        }
    }
}
