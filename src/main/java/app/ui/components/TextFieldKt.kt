package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.input
import app.ui.components.TextFieldDefaults.TextFieldState
import app.ui.theme.AppTheme

// =============================== TEXT FIELD ===============================

/** Top padding added to the field when it has a label. */
val LabelTopPadding = 8.dp

/**
 * A themed text field backed by a [TextFieldState].
 *
 * The default [colors] switch to the error color when the state reports a visible error,
 * and UI focus is cleared whenever the state reports the field as unfocused.
 *
 * @param state The observable state object tracking the input value and validation
 * @param colors Optional custom color set; defaults to [TextFieldDefaults.colors]
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    contentPadding: PaddingValues = PaddingValues(16.dp),
    state: TextFieldState = rememberCoroutineScope().let { scope -> remember { TextFieldState(scope) } },
    label: String? = null,
    textStyle: TextStyle = MaterialTheme.typography.input,
    placeholder: String? = null,
    isError: Boolean = false,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    validateOnChange: Boolean = true,
    hasLeadingIcon: Boolean = false,
    hasTrailingIcon: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    minWidth: Dp = TextFieldDefaults.MinWidth,
    minHeight: Dp = TextFieldDefaults.MinHeight,
    colors: TextFieldColors = if (state.isError) {
        // Error colors cover the cursor, indicator, leading icon and label in both focused and
        // unfocused states, so the field stays in the error color whether or not it has focus.
        // This default reads state.isError; passing custom colors drops that switch.
        TextFieldDefaults.colors(
            cursorColor = ColorPalette.Error,
            focusedIndicatorColor = ColorPalette.Error,
            unfocusedIndicatorColor = ColorPalette.Error,
            focusedLeadingIconColor = ColorPalette.Error,
            unfocusedLeadingIconColor = ColorPalette.Error,
            focusedLabelColor = ColorPalette.Error,
            unfocusedLabelColor = ColorPalette.Error,
        )
    } else {
        // Only the cursor and the focused indicator and label are overridden; unfocused parts keep
        // the TextFieldDefaults colors.
        TextFieldDefaults.colors(
            cursorColor = ColorPalette.Secondary,
            focusedIndicatorColor = ColorPalette.Primary,
            focusedLabelColor = ColorPalette.Primary,
        )
    },
    shape: Shape = RoundedCornerShape(8.dp),
) {
    // Captured here so the effect below can clear focus from a coroutine.
    val focusManager = LocalFocusManager.current
    // Remembered so BasicTextField and DecorationBox share one instance across recompositions.
    // DecorationBox reads focus from it to style the label and indicator, so two separate sources
    // would leave the decoration out of step with the real focus.
    val interactionSource = remember { MutableInteractionSource() }

    // ── Drop UI focus whenever the state reports the field as unfocused ──
    LaunchedEffect(state.isFocused) {
        // The effect is keyed on state.isFocused, so it reruns only when that flag changes.
        // clearFocus(false) is a non-forced clear.
        if (!state.isFocused) focusManager.clearFocus(false)
    }

    AppTheme {
        // Read once here and passed as the BasicTextField value.
        val text = state.text
        val fieldModifier = (
            if (label != null) {
                // With a label, the field becomes one merged accessibility node and gets
                // LabelTopPadding (8.dp) of extra space on top.
                modifier
                    .semantics(mergeDescendants = true, properties = EmptySemantics)
                    .padding(top = LabelTopPadding)
            } else {
                // Without a label, the caller's modifier is used as given.
                modifier
            }
            )
            .onFocusChanged { state.onFocusChanged(it.isFocused) }
            .semantics { state.errorMessage?.let { error(it) } }
            .defaultMinSize(minWidth = minWidth, minHeight = minHeight)

        // The decoration's isError comes from the isError parameter, while the default colors
        // follow state.isError. The two are not tied together.
        BasicTextField(
            value = text,
            onValueChange = TextChangeHandler(state, validateOnChange),
            modifier = fieldModifier,
            enabled = true,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            minLines = 1,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = state.text,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = isError,
                    label = if (label != null) {
                        { Text(label) }
                    } else {
                        // A null slot draws no label.
                        null
                    },
                    placeholder = if (placeholder != null) {
                        { Text(placeholder) }
                    } else {
                        // A null slot draws no placeholder.
                        null
                    },
                    leadingIcon = if (hasLeadingIcon) leadingIcon else null,
                    trailingIcon = if (hasTrailingIcon) trailingIcon else null,
                    shape = shape,
                    colors = colors,
                    contentPadding = contentPadding,
                )
            },
        )
    }
}
