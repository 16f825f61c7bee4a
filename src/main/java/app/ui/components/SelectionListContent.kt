/*
 * Forwards the label, items and selection state unchanged to DropdownField; enabled defaults to
 * true.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SelectionListContent(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    items: List<DropdownDefaults.DropdownItem>,
    selectionState: DropdownDefaults.ValidatedFieldState,
) = DropdownField(label, modifier, enabled, items, selectionState)
