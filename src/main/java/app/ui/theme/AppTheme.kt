package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme.AppTypography
import app.theme.ColorPalette
import app.theme.ThemeInsets

/** The app's Material 3 theme: its colour scheme, typography and shapes around [content]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = ColorPalette.palette,
        typography = AppTypography,
        shapes = ThemeInsets,
        content = content,
    )
}
