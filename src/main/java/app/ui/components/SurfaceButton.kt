package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.ui.theme.AppTheme
import app.theme.ColorPalette

/**
 * A reusable surface-style button with an icon, title and subtitle.
 *
 * @param onClick Callback invoked when the button is clicked.
 * @param type Which icon variant of the option to display.
 * @param title Primary line of text.
 * @param subtitle Secondary line of text.
 * @param modifier Optional [Modifier] applied after the full-width modifier.
 */
@Composable
fun SurfaceButton(
    onClick: () -> Unit,
    type: SurfaceButtonType,
    title: String?,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    // FIFTH has no icon. Because enabled is derived from iconRes, FIFTH also disables the button.
    val iconRes = when (type) {
        SurfaceButtonType.FIRST -> R.drawable.ic_draw_house
        SurfaceButtonType.SECOND -> R.drawable.ic_parking
        SurfaceButtonType.THIRD -> R.drawable.ic_draw_garage
        SurfaceButtonType.FOURTH -> R.drawable.ic_draw_bath
        SurfaceButtonType.FIFTH -> null
    }

    // fillMaxWidth comes before the caller's modifier, so the caller can narrow the button but not
    // remove the full-width default.
    AppTheme {
        SurfaceButton(
            modifier = Modifier.fillMaxWidth().then(modifier),
            onClick = onClick,
            contentModifier = Modifier
                .padding(vertical = 16.dp),
            enabled = iconRes != null,
            color = ColorPalette.successGreen,
            content = {
                SurfaceButtonContent3(
                    iconRes = iconRes,
                    title = title,
                    subtitle = subtitle
                )
            }
        )
    }
}
