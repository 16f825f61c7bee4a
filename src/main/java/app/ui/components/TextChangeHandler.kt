package app.ui.components

internal class TextChangeHandler(
    private val state: InputField.State,
    private val clearAfter: Boolean
) : (String) -> Unit {
    override fun invoke(text: String) {
        state.onTextChanged(text)
        // With clearAfter, every edit calls showErrorIfNeeded(false) after the new text has been
        // passed on.
        if (clearAfter) {
            state.showErrorIfNeeded(false)
        }
    }
}
