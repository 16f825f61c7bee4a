/*
 * Horizontal list divider in the navy palette color.
 */
package app.ui.components

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/**
 * A null thickness falls back to 1 dp; the modifier passes straight through.
 */
@Composable
fun ListDivider(modifier: Modifier = Modifier, thickness: Dp? = null) = Divider(
        modifier = modifier,
        thickness = thickness ?: 1.dp,
        color = ColorPalette.navy,
)
