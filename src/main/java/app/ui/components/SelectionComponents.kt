/*
 * Builds a selectable chip on top of SurfaceButton inside AppTheme. The chip is a 16 dp rounded
 * surface with a 2 dp border and a radio-button accessibility role, and its row content is spaced
 * 8 dp apart and top-aligned.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.theme.AppTheme

/**
 * selected only changes colors: true gives a muted fill with a green border, and false gives a
 * white fill with the default border color. onSelected is handed straight to SurfaceButton.
 */
@Composable
fun SelectableChip(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    selected: Boolean,
    onSelected: () -> Unit,
    content: @Composable RowScope.(Modifier) -> Unit,
) {
    AppTheme {
        // Arguments are positional, so this order must match SurfaceButton's parameter order.
        SurfaceButton(
            modifier,
            onSelected,
            Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .then(contentModifier),
            shape = RoundedCornerShape(16.dp),
            color = if (selected) ColorPalette.SurfaceMuted else ColorPalette.SurfaceWhite,
            border = BorderStroke(
                2.dp,
                SolidColor(if (selected) ColorPalette.SuccessGreen else ColorPalette.BorderColor)
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            role = Role.RadioButton,
        ) {
            // Passes a fresh empty Modifier to content, because contentModifier is already applied
            // after the 16/10 dp padding and so acts inside that inset.
            content(Modifier)
        }
    }
}
