package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ButtonInnerContent(
    private val content: @Composable e0.v0_2.(Modifier) -> Unit,
    private val scope: e0.v0_2,
) {
    @Composable
    operator fun invoke() {
        // Runs content with scope as receiver and scope.a(true) as its modifier.
        content(scope, scope.a(true))
    }
}
