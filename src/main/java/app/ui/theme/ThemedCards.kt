package app.ui.theme

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/** Card colours on [containerColor], with the app's dark text. */
@Composable
fun themedCardColors(containerColor: Color): CardColors =
    CardDefaults.cardColors(containerColor = containerColor, contentColor = ColorPalette.neutralDarkGray)

/** A card's resting shadow of [elevation] dp. */
@Composable
fun themedCardElevation(elevation: Int): CardElevation = CardDefaults.cardElevation(defaultElevation = elevation.dp)
