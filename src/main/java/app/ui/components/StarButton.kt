package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import no.talvevex.obosapp.R

/**
 * A star that is green while [starred] and grey while not (Material's outlined star is filled too);
 * a tap calls [onClick], which is expected to flip it.
 */
@Composable
fun StarButton(starred: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Icon(
        imageVector = if (starred) Icons.Filled.Star else Icons.Outlined.Star,
        contentDescription = stringResource(R.string.favorites),
        modifier = modifier
            .toggleable(value = starred, role = Role.Checkbox, onValueChange = { onClick() })
            .size(32.dp),
        tint = if (starred) ColorPalette.successGreen else ColorPalette.outline,
    )
}
