/*
 * Stacks two optional parts in a full-width column: a right-aligned length counter, and a
 * critical-style infobox that shows the state's error message.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.TextFieldDefaults.TextFieldState

@Composable
fun CounterFieldLayout(
    showCounter: Boolean,
    state: TextFieldState
) {
    val fillModifier = Modifier.fillMaxWidth()
    Column(fillModifier) {
        // The counter needs both showCounter and a non-null maxLength. For example, text "abc"
        // with maxLength 10 renders "3 / 10".
        if (showCounter && state.maxLength != null) {
            Text(
                "${state.text.length} / ${state.maxLength}",
                modifier = fillModifier,
                textAlign = TextAlign.End
            )
        }
        // An error whose errorMessage is null draws nothing, because the infobox is only built
        // around a message.
        if (state.isError) {
            val message = state.errorMessage
            if (message != null) {
                if (!showCounter) {
                    Spacer(Modifier.width(8.dp))
                }
                // The same 8 value sets both the infobox's top padding and its content's
                // horizontal padding.
                val topPad = 8f
                Infobox(
                    fillModifier.padding(top = topPad.dp),
                    Modifier.padding(horizontal = topPad.dp, vertical = 4.dp),
                    0f,
                    InfoboxStyle.Critical
                ) {
                    InfoboxText(message)
                }
            }
        }
    }
}
