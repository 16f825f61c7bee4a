package app.ui.components

import androidx.compose.runtime.Composable

@Composable
private fun ToggleContent(state: DropdownState) {
    // Reading expandedState here recomposes the icon whenever the dropdown opens or closes.
    DropdownDefaults.TrailingIcon(
        expanded = state.expandedState.value
    )
}
