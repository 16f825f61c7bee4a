/*
 * Stores fourteen button arguments at construction and forwards them unchanged to LabeledButton
 * whenever it is invoked inside a composition.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import androidx.compose.runtime.Composable

class LogoContentLambda(
    val text: String,
    val modifier: Modifier,
    val color: Color?,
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
    val textStyle: PaddingValues?
) {
    /**
     * Must be composable because LabeledButton is called here, so invoke can only run from
     * composable code.
     */
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match LabeledButton's parameter
        // list; swapping same-typed ones such as width and height would still compile.
        LabeledButton(
            text,
            modifier,
            color,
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
            textStyle
        )
    }
}
