/*
 * Passes each new text to the field state's onUpdate, then calls showErrorIfNeeded(false) only
 * when clearAfter is set.
 */
package app.ui.components

internal class TextChangeHandler(
    private val state: TextFieldDefaults.TextFieldState,
    private val clearAfter: Boolean
) : (String) -> Unit {
    override fun invoke(text: String) {
        state.onUpdate(text)
        if (clearAfter) {
            state.showErrorIfNeeded(false)
        }
    }
}
