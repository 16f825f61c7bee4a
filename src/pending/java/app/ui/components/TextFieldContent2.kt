/*
 * Text-field decoration: invoke takes the inner text field and passes it to q0.v1_2.a.b together
 * with the state's text and error flag, a trailing icon, and label, placeholder, supporting-text
 * and container content, each built by C0.b_2.b around its own class. Without an explicit trailing
 * icon, the icon is chosen from the state's flags.
 */
package app.ui.components

import q0.l2_2

class TextFieldContent2(
    val state: FormField.State,
    val trailingIcon: ((u0.h_2, Int) -> Unit)?,
    val showErrorIcon: Boolean,
    val showValidIcon: Boolean,
    val singleLine: Boolean,
    val visualTransformation: p1.N_2,
    val interactionSource: d0.k,
    val leadingIcon: ((u0.h_2, Int) -> Unit)?,
    val colors: l2_2,
    val contentPadding: e0.l0_2,
    val label: String,
    val placeholder: String,
    val showSupportingText: Boolean,
    val shape: M0.M0_2,
) : ((u0.h_2, Int) -> Unit, u0.h_2, Int) -> Unit {

    override fun invoke(innerTextField: (u0.h_2, Int) -> Unit, composer: u0.h_2, changed: Int) {
        var dirty = changed
        // If the caller left slot 0 zero, composer.l(innerTextField) picks 4 or 2.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (composer.l(innerTextField)) 4 else 2)
        }
        // 0x5b keeps bit 0 and the lowest and highest bit of two slots, and 18 needs both lowest
        // bits set, so a value of 4 always runs the body.
        if ((dirty and 0x5b) == 18 && composer.s()) {
            composer.v()
        } else {
            val textFieldDefaults = q0.v1_2.a
            val text = state.text()

            // Without an explicit trailing icon, show the error or valid icon when enabled
            var trailing = trailingIcon
            if (trailing == null) {
                // The error icon wins, so a state that is both in error and valid shows errorIcon.
                trailing = if (showErrorIcon && state.isError()) {
                    IconSlots.errorIcon
                } else if (showValidIcon && state.isValid()) {
                    IconSlots.validIcon
                } else {
                    null
                }
            }

            val isError = state.isError()
            val labelContent = C0.b_2.b(composer, 1250514562, TextFieldLabel(label))
            val placeholderContent = C0.b_2.b(composer, 794681987, TextFieldPlaceholder(placeholder))
            val supportingContent = C0.b_2.b(composer, 1637595861, TextFieldSupportingText(state, showSupportingText))
            val containerContent = C0.b_2.b(
                composer,
                270098136,
                TextFieldContainer(state, interactionSource, colors, shape)
            )
            // Slot 0 shifts left three into bits 4-6, the call's second slot, where innerTextField
            // sits; for example, bit 1 becomes bit 4.
            textFieldDefaults.b(
                text,
                innerTextField,
                true,
                singleLine,
                visualTransformation,
                interactionSource,
                isError,
                labelContent,
                placeholderContent,
                leadingIcon,
                trailing,
                null,
                null,
                supportingContent,
                colors,
                contentPadding,
                containerContent,
                composer,
                ((dirty shl 3) and 0x70) or 0x6c36180,
                14159280,
                0
            )
        }
    }
}
