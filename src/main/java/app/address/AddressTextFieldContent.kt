/*
 * Bundles a modifier, the current text, an enabled flag, an optional label, placeholder and
 * supporting text, and a submit callback, so the text field can be drawn later as a composable.
 * Label, placeholder and supporting text may each be null.
 */
package app.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

final class AddressTextFieldContent {
    final val enabled: Boolean
    final val label: String?
    final val modifier: Modifier
    final val onSubmit: (String) -> Unit
    final val placeholder: String?
    final val supportingText: String?
    final val value: String

    constructor(
        modifier: Modifier,
        value: String,
        enabled: Boolean,
        label: String?,
        onSubmit: (String) -> Unit,
        placeholder: String?,
        supportingText: String?
    ) {
        this.modifier = modifier
        this.value = value
        this.enabled = enabled
        this.label = label
        this.onSubmit = onSubmit
        this.placeholder = placeholder
        this.supportingText = supportingText
    }

    @Composable
    operator fun invoke() {
        // The arguments follow the constructor order, with onSubmit between label and placeholder,
        // not the order in which the fields are declared.
        UpdateEmailAddress(
            this.modifier,
            this.value,
            this.enabled,
            this.label,
            this.onSubmit,
            this.placeholder,
            this.supportingText
        )
    }
}
