package app.style

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/** Top bar colours on [containerColor], with white title and icons. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBarColors(containerColor: Color): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    containerColor = containerColor,
    titleContentColor = ColorPalette.white,
    navigationIconContentColor = ColorPalette.white,
    actionIconContentColor = ColorPalette.white,
)
