package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes

/**
 * Corner percentages for the small, medium and large shapes; extraSmall and extraLarge keep the
 * library defaults.
 */
val ThemeInsets = Shapes(
    small = RoundedCornerShape(16),
    medium = RoundedCornerShape(24),
    large = RoundedCornerShape(0),
)
