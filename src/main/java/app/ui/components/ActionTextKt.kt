/*
 * Renders a themed, checkbox-styled row as a clickable surface button whose checkbox and label are
 * drawn by SurfaceButtonContent. A click reports the current enabled value to onValueChange, and
 * the row carries the checkbox role with 8dp spacing and top alignment.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.TypographyStyles
import app.ui.theme.AppTheme

@Composable
fun ActionText(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    textStyle: TextStyle = TypographyStyles.smallTextStyle(MaterialTheme.typography),
    onValueChange: ((Boolean) -> Unit)? = null
) =
    AppTheme {
        SurfaceButton(
            modifier = modifier,
            onClick = { onValueChange?.invoke(enabled) },
            contentModifier = buttonModifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            role = Role.Checkbox,
            content = SurfaceButtonContent(enabled, text, textStyle)
        )
    }
