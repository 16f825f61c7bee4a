package app.melvolin

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.compat.Color2

// Shows the text part of a title entry
internal fun titleContent(titleItem: Pair<Color2, String>): @Composable () -> Unit = {
    Text(titleItem.second)
}
