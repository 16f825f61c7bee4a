package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ButtonInnerContent(
    private val content: @Composable RowScope.(Modifier) -> Unit,
    private val scope: RowScope,
) {
    @Composable
    operator fun invoke() {
        // Runs content with scope as receiver and a filling weight of 1 in the row as its modifier.
        content(scope, with(scope) { Modifier.weight(1f, true) })
    }
}
