package no.talvevex.obosapp.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * bomb.text is read each time content runs, not when this object is created.
 */
class BombTextLambda(val bomb: ViewBomb) {
    // Content of the bomb: the view's text with default styling
    val content: @Composable RowScope.() -> Unit = {
        Text(bomb.text)
    }
}
