package app.ui.components

import androidx.compose.runtime.Composable

class TagContentLambda(
    val modifier: androidx.compose.ui.f_2,
    val onClick: Function0<Unit>,
    val colors: ButtonType,
    val elevation: ButtonAlign,
    val border: ButtonTone,
    val enabled: Boolean,
    val selected: Boolean,
    val width: Int?,
    val height: Int?,
    val contentColor: M0.Y_2?,
    val label: String,
    val textStyle: e0.l0_2,
    val content: Function3<Any?, Any?, Any?, Any?>
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so reordering same-typed fields such as width and
        // height would silently swap them. Unlike LogoContentLambda, this passes content and no
        // text or color.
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
