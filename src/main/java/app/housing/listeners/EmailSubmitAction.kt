/*
 * Handles either an email tap on the housing ad or the submit of a text field, chosen by kind.
 */
package app.housing.listeners

import app.ui.components.TextFieldState
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment

// kind selects which of the captured actions runs
class EmailSubmitAction(
  private val receiver: Any,
  private val kind: Int,
  private val argument: Any
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> with(receiver as HousingAdFragment) {
        val email = argument as String
        onEmailClick(email)
      }
      else -> {
        val textFieldState = receiver as TextFieldState
        @Suppress("UNCHECKED_CAST")
        val onSubmit = argument as (Any?) -> Any?
        textFieldState.onFocusChanged(false)
        if (textFieldState.isValid) {
          onSubmit(textFieldState.text)
        } else {
          textFieldState.showErrorIfNeeded(true)
        }
      }
    }
  }
}
