/*
 * Draws the dropdown's trailing icon using the field's current expanded state.
 */
package app.ui.components

import androidx.compose.runtime.Composable

@Composable
fun ToggleContent(state: DropdownDefaults.ValidatedFieldState) {
    DropdownDefaults.TrailingIcon(
        expanded = state.expandedState
    )
}
