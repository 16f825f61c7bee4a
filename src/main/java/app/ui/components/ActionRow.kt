/*
 * Draws a tappable list row: a weighted column holding the title over the sub-header, followed by
 * a 24dp icon picked from the action type. The type decides both the icon and whether the row
 * reacts to taps, so a NONE row keeps its padding and layout but ignores clicks and draws no icon.
 * A null title or sub-header is skipped, and the other line then fills the column alone.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.TypographyStyles

/** What a tap on an [ActionRow] does; NONE rows are not clickable and show no icon. */
enum class ActionType { NONE, EDIT, INFO, ADD, REMOVE }

/**
 * A full-width row with a title above a sub-header and, at its end, the icon of its action.
 */
@Composable
fun ActionRow(
    onClick: () -> Unit,
    type: ActionType,
    title: String?,
    subHeader: String?,
    modifier: Modifier = Modifier,
) {
    // NONE maps to null, which hides the icon below; the clickable step separately turns clicks
    // off for the same type.
    val icon = when (type) {
        ActionType.NONE -> null
        ActionType.EDIT -> Icons.Filled.Edit
        ActionType.INFO -> Icons.Filled.Info
        ActionType.ADD -> Icons.Filled.Add
        ActionType.REMOVE -> Icons.Filled.Delete
    }
    // The caller's modifier is applied first, then full width, the click area and the 16dp
    // vertical padding; because padding comes after clickable, the padding lies inside the
    // tappable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = type != ActionType.NONE, onClick = onClick)
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 takes all the width the icon leaves, so long text wraps instead of pushing the
        // icon off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            title?.let { Text(text = it, style = TypographyStyles.mediumTextStyle(MaterialTheme.typography)) }
            subHeader?.let { Text(text = it, style = MaterialTheme.typography.bodyLarge) }
        }
        icon?.let {
            // contentDescription is null, so accessibility services read only the texts.
            Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(24.dp), tint = ColorPalette.iconTint)
        }
    }
}
