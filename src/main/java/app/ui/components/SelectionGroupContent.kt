/*
 * Holds a selectable chip's arguments so it can be drawn later as a composable call. Invoking it
 * passes both modifiers, the selected state, the selection callback and the row content straight
 * to SelectableChip.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SelectionGroupContent(
    private val modifier: Modifier,
    private val contentModifier: Modifier,
    private val selected: Boolean,
    private val onSelected: () -> Unit,
    private val children: @Composable RowScope.(Modifier) -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) {
    @Composable
    operator fun invoke() {
        return SelectableChip(
            modifier = modifier,
            contentModifier = contentModifier,
            selected = selected,
            onSelected = onSelected,
            content = children,
        )
    }
}
