package app.ui.components

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.components.DropdownDefaults.DropdownItem
import app.ui.components.DropdownDefaults.ValidatedFieldState

/**
 * A read-only text field with a label that opens a menu of [items]; picking one selects it in
 * [state], writes its value into the field and closes the menu. Without a state, one is made
 * around a coroutine scope that is kept across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownField(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    items: List<DropdownItem>,
    state: ValidatedFieldState? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    val resolvedState = state ?: remember { ValidatedFieldState(coroutineScope) }
    ExposedDropdownMenuBox(
        expanded = resolvedState.expandedState,
        onExpandedChange = { if (enabled) resolvedState.expandedState = it },
    ) {
        // Exposed field first, then the menu anchored to it.
        TextField(
            modifier = modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled),
            state = resolvedState,
            label = label,
            readOnly = true,
            hasTrailingIcon = true,
            trailingIcon = { ToggleContent(resolvedState) },
        )
        ExposedDropdownMenu(
            expanded = resolvedState.expandedState,
            onDismissRequest = { resolvedState.expandedState = false },
        ) {
            for (item in items) {
                DropdownMenuItem(
                    text = { LabelTextContent(item) },
                    onClick = remember(resolvedState, item) { ClickAction(resolvedState, 0, item) },
                )
            }
        }
    }
}
