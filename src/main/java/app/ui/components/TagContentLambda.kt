/*
 * Stores thirteen button arguments, including a RowScope content lambda, and forwards them
 * unchanged to Button whenever it is invoked inside a composition.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import androidx.compose.runtime.Composable

class TagContentLambda(
    val modifier: Modifier,
    val onClick: Function0<Unit>,
    val colors: ButtonType,
    val elevation: ButtonAlign,
    val border: ButtonTone,
    val enabled: Boolean,
    val selected: Boolean,
    val width: Int?,
    val height: Int?,
    val contentColor: Color?,
    val label: String,
    val textStyle: PaddingValues?,
    val content: @Composable RowScope.() -> Unit
) {
    /**
     * Must be composable because Button is called here, so invoke can only run from composable
     * code.
     */
    @Composable
    operator fun invoke() {
        // Positional arguments must follow Button's parameter order; swapping same-typed ones such
        // as width and height would still compile.
        Button(
            modifier,
            onClick,
            colors,
            elevation,
            border,
            enabled,
            selected,
            width,
            height,
            contentColor,
            label,
            textStyle,
            content
        )
    }
}
