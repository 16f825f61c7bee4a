package no.talvevex.obosapp.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import e0.v0_2

/**
 * bomb.text is read each time content runs, not when this object is created.
 */
class BombTextLambda(val bomb: ViewBomb) {
    // Content of the bomb: the view's text with default styling
    val content: @Composable v0_2.() -> Unit = {
        Text(bomb.text)
    }
}
