package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.TypographyStyles

/**
 * Content row for SurfaceButton: a column with title and subtitle, followed by an optional icon.
 *
 * @param iconRes Optional icon resource to display.
 * @param title Optional primary label.
 * @param subtitle Optional secondary label.
 */
@Composable
internal fun RowScope.SurfaceButtonContent3(iconRes: Int?, title: String?, subtitle: String?) {
    // weight(1f) gives the text column all width left over after the icon, so the icon sits at the
    // row's end.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A null title or subtitle is left out; the 12dp spacing only appears when both are shown.
        title?.let {
            Text(
                text = it,
                style = TypographyStyles.mediumTextStyle(MaterialTheme.typography)
            )
        }
        subtitle?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
    // The icon is decorative, with no content description, and is drawn only when iconRes is
    // non-null.
    iconRes?.let {
        Icon(
            painter = painterResource(id = it),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ColorPalette.iconTint
        )
    }
}
