/*
 * Holds a styled card's arguments so it can be drawn later as a composable call. Invoking it
 * passes the modifier, background colour, enabled and selected states, and row content straight to
 * StyledCard.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ChildrenContent(
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val children: @Composable RowScope.() -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) {
    @Composable
    operator fun invoke() {
        StyledCard(
            modifier = modifier,
            backgroundColor = backgroundColor,
            enabled = enabled,
            selected = selected,
            content = children,
        )
    }
}
