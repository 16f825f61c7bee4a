/*
 * Shared dropdown parts: an animated chevron, an item type, and a field state that adds menu and
 * selection state to the text field state. The chevron turns between 0 and 180 degrees to follow
 * the expanded flag, and the expanded and selected values are Compose state, so changes recompose
 * their readers.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.R
import kotlinx.coroutines.CoroutineScope

object DropdownDefaults {
    @Composable
    fun TrailingIcon(expanded: Boolean) {
        // Starting at the target angle means the first composition draws the chevron in place with
        // no animation.
        val rotation = remember { Animatable(if (expanded) 180f else 0f) }

        // Keyed on expanded, so each toggle cancels a running animation and turns toward the new
        // angle: 180 when open, 0 when closed.
        LaunchedEffect(expanded) {
            rotation.animateTo(if (expanded) 180f else 0f)
        }

        // The graphics layer is added only while the angle is nonzero, so a resting closed chevron
        // draws without it.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = if (rotation.value != 0f) Modifier.graphicsLayer(rotationZ = rotation.value) else Modifier
        )
    }

    data class DropdownItem(val id: String, val value: String) {
        override fun toString(): String = "Item(id=$id, value=$value)"
    }

    class ValidatedFieldState(
        coroutineScope: CoroutineScope,
        val initial: DropdownItem? = null,
        val allowCustom: Boolean = false,
        val validator: (String) -> Boolean = AlwaysValidValidator(),
        val errorFor: (String) -> String = { "" },
        val onValueChange: (DropdownItem) -> Unit = {}
    ) : TextFieldDefaults.TextFieldState(coroutineScope, "", null, validator, errorFor, {}) {

        var expandedState by mutableStateOf(false)

        var selectedItemState: DropdownItem? by mutableStateOf(null)

        // A forced clear restores the initial item and opens the menu only if custom input is
        // allowed. Otherwise clears the selection and closes it. The base clear runs last.
        override fun clear(isForced: Boolean) {
            if (isForced) {
                selectedItemState = initial
                expandedState = allowCustom
            } else {
                selectedItemState = null
                expandedState = false
            }
            super.clear(isForced)
        }
    }
}
