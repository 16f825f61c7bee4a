package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Default building blocks for text fields.
 *
 * This object provides:
 * 1. Icon, helper text and clear button composables.
 * 2. A state holder (TextFieldState) for text, focus and validation state.
 */
object TextFieldDefaults {

    // --- Composable Slots ---

    @Composable
    fun Icon(id: Int, tint: Color? = null) {
        Icon(
            painter = painterResource(id = id),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint ?: LocalContentColor.current
        )
    }

    @Composable
    fun HelperText(text: String) {
        Text(
            text = text,
            // Helper text colour resource
            color = colorResource(id = 2131034835)
        )
    }

    @Composable
    fun AnimatedClearButton(visible: Boolean = true, onClear: () -> Unit) {
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            IconButton(onClick = onClear) {
                Icon(
                    painter = painterResource(id = android.R.drawable.ic_menu_close_clear_cancel),
                    contentDescription = null
                )
            }
        }
    }

    /**
     * Holds the text, focus and error display state of a text field.
     */
    open class TextFieldState(
        private val coroutineScope: CoroutineScope,
        private val initialText: String = "",
        // Longer input is not written to the text state
        val maxLength: Int? = null,
        private val validator: (String) -> Boolean = { true },
        private val errorFor: (String) -> String = { "" },
        // onValueChange callback from the consuming composable
        private val onValueChange: (String) -> Unit = {}
    ) {
        private val _text = mutableStateOf(initialText)
        private val _isFocused = mutableStateOf(false)
        private val _displayErrors = mutableStateOf(false) // Internal flag to delay errors
        private val _hasBeenFocused = mutableStateOf(false) // Tracks if user has touched the field

        /**
         * Public state values for external consumption (e.g., to connect to Composables)
         */
        val text: String get() = _text.value
        val isFocused: Boolean get() = _isFocused.value
        // The validator runs again on every read, so it should be cheap and free of side effects.
        open val isValid: Boolean get() = validator(text)

        /**
         * Turns on error display once the field has been focused or when forced.
         */
        fun showErrorIfNeeded(shouldShowErrors: Boolean) {
            // Errors stay hidden until the field has been focused once or the caller forces them.
            // Once on, only clear turns them off again.
            if (_hasBeenFocused.value || shouldShowErrors) {
                _displayErrors.value = true
            }
        }

        /**
         * Returns the error message to be displayed, or null if no error is present
         * or errors haven't been triggered yet.
         */
        val errorMessage: String?
            // errorFor is called only when errors are displayed and the validator rejects the
            // current text.
            get() = if (isError) {
                errorFor(text)
            } else null

        /**
         * A computed property to determine if the field is in an error state.
         */
        val isError: Boolean get() = _displayErrors.value && !isValid

        /** Whether errors are displayed at all, whatever the text. */
        var isErrorShown: Boolean
            get() = _displayErrors.value
            set(value) {
                _displayErrors.value = value
            }

        // Error display is turned off at once, but the text and focus resets run in a launched
        // coroutine and take effect after this returns. A forced clear restores initialText and
        // forgets that the field was focused, so showErrorIfNeeded(false) stays off until the
        // field is focused again. A plain clear only empties the text.
        open fun clear(isForced: Boolean) {
            coroutineScope.launch {
                if (isForced) {
                    _text.value = initialText
                    _hasBeenFocused.value = false
                    _isFocused.value = false
                } else {
                    _text.value = ""
                }
            }
            // Also dismiss internal error display when clearing
            _displayErrors.value = false
        }

        fun onFocusChanged(focusState: Boolean) {
            _isFocused.value = focusState
            if (focusState) {
                // Losing focus never resets this flag; only a forced clear does.
                _hasBeenFocused.value = true
            }
        }

        fun onUpdate(newText: String) {
            // Logic for maxLength check and state update
            if (maxLength == null || newText.length <= maxLength) {
                // Text longer than maxLength is dropped and the previous text is kept. For
                // example, with maxLength 5, "abcdef" leaves the old value. The write is launched
                // on the scope, so text may not show newText right after this call.
                coroutineScope.launch {
                    _text.value = newText
                }
            }
            // Call the external update hook
            onValueChange(newText)
        }
    }
}
