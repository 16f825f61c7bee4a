package app.melvolin

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Shows the text part of a title entry
internal fun titleContent(titleItem: Pair<Color, String>): @Composable () -> Unit = {
    Text(titleItem.second)
}
